package e3;

public abstract class z_2 extends j3.j_2 implements w2.l_2<Throwable, n2.i_2> {
	/**
	 * Implementations receive the cancellation cause; the class is also a w2.l_2 over Throwable.
	 */
	public abstract void N(Throwable cause);
}
