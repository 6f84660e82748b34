/*
 * Wraps a Throwable callback so that it runs at most once. N changes _invoked from 0 to 1 through
 * the updater k and calls j only if that swap succeeds, so repeated or concurrent calls do
 * nothing.
 */
package e3;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class y0_2 extends c1_2 {
	private volatile int _invoked;
	
	public static final AtomicIntegerFieldUpdater<y0_2> k = AtomicIntegerFieldUpdater.newUpdater(y0_2.class, "_invoked");
	
	public final Function1<Throwable, Unit> j;
	
	public y0_2(Function1<? super Throwable, Unit> onCancellation) {
		this.j = (Function1<Throwable, Unit>) onCancellation;
		this._invoked = 0;
	}
	
	@Override
	public void N(Throwable cause) {
		if (k.compareAndSet(this, 0, 1)) {
			j.invoke(cause);
		}
	}
	
	@Override
	public Unit invoke(Throwable cause) {
		this.N(cause);
		return Unit.INSTANCE;
	}
}
