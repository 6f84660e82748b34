package e3;

public final class z0_2 extends e1_2 {
	public final Object k;
	
	// 0: plain callback, 1: continuation resumed with the job's state, 2: continuation resumed with Unit
	public final int j;
	
	public z0_2(w2.l_2 delegate) {
		this.j = 0;
		this.k = delegate;
	}
	
	public z0_2(k_2 delegate) {
		this.j = 1;
		this.k = delegate;
	}
	
	public z0_2(p2.d_2 delegate) {
		this.j = 2;
		this.k = delegate;
	}
	
	@Override
	public void N(Throwable cause) {
		if (j == 0) {
			((w2.l_2) k).w(cause);
		} else if (j == 1) {
			// An x_2 final state resumes k with a failure built from its cause; any other state
			// goes through g1_2.a.
			Object state = O().T();
			if (state instanceof x_2) {
				((k_2) k).r(com.google.android.material.slider.a_2.i(((x_2) state).a));
			} else {
				((k_2) k).r(g1_2.a(state));
			}
		} else {
			((p2.d_2) k).r(n2.i_2.a);
		}
	}
	
	@Override
	public n2.i_2 w(Throwable cause) {
		this.N(cause);
		return n2.i_2.a;
	}
}
