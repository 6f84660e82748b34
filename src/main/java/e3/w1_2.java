package e3;

public final class w1_2 extends p2.a_2 {
	public boolean f;
	/**
	 * Shared key; every w1_2 passes it to the superclass constructor.
	 */
	public static final w1_2.a_2 g = new w1_2.a_2(null);
	
	public w1_2() {
		super(g);
	}
	
	public static final class a_2 implements p2.f_2.b_2<w1_2> {
		public a_2(x2.e_2 marker) {}
	}
}
