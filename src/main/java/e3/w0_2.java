package e3;

/**
 * One instance is wrapped by x0_2 in its final field a.
 */
public interface w0_2 {
	j1_2 p();
	
	boolean b();
}
