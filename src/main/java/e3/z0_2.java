/*
 * Callback node whose N dispatches on the mode j to the delegate held in k. Mode 0 calls a
 * function with the cause, mode 1 resumes k with an outcome taken from O().T(), and mode 2 resumes
 * a continuation with Unit.
 */
package e3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class z0_2 extends e1_2 {
	public final Object k;
	
	// 0: plain callback, 1: continuation resumed with the job's state, 2: continuation resumed with Unit
	public final int j;
	
	public z0_2(Function1 delegate) {
		this.j = 0;
		this.k = delegate;
	}
	
	public z0_2(k_2 delegate) {
		this.j = 1;
		this.k = delegate;
	}
	
	public z0_2(Continuation delegate) {
		this.j = 2;
		this.k = delegate;
	}
	
	@Override
	public void N(Throwable cause) {
		if (j == 0) {
			((Function1) k).invoke(cause);
		} else if (j == 1) {
			// An x_2 state resumes with a failure carrying its cause a; any other state first goes
			// through g1_2.a.
			Object state = O().T();
			if (state instanceof x_2) {
				((k_2) k).resumeWith(ResultKt.createFailure(((x_2) state).a));
			} else {
				((k_2) k).resumeWith(g1_2.a(state));
			}
		} else {
			((Continuation) k).resumeWith(Unit.INSTANCE);
		}
	}
	
	@Override
	public Unit invoke(Throwable cause) {
		// Only forwards to N; the cause matters only in mode 0.
		this.N(cause);
		return Unit.INSTANCE;
	}
}
