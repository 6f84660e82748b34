package e3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class y0_2 extends c1_2 {
	private volatile int _invoked;
	
	public static final AtomicIntegerFieldUpdater<y0_2> k = AtomicIntegerFieldUpdater.newUpdater(y0_2.class, "_invoked");
	
	public final w2.l_2<Throwable, n2.i_2> j;
	
	public y0_2(w2.l_2<? super Throwable, n2.i_2> onCancellation) {
		this.j = (w2.l_2<Throwable, n2.i_2>) onCancellation;
		this._invoked = 0;
	}
	
	@Override
	public void N(Throwable cause) {
		// The switch from 0 to 1 lets j run at most once, even if N is called again or
		// concurrently.
		if (k.compareAndSet(this, 0, 1)) {
			j.w(cause);
		}
	}
	
	@Override
	public n2.i_2 w(Throwable cause) {
		this.N(cause);
		return n2.i_2.a;
	}
}
