/*
 * Wraps a single w0_2 in the final field a, set once by the constructor.
 */
package e3;

public final class x0_2 {
	public x0_2(w0_2 state) {
		this.a = state;
	}
	
	public final w0_2 a;
}
