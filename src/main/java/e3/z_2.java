package e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class z_2 extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
	/**
	 * Implementations receive the cancellation cause; the class is also a Function1 over Throwable.
	 */
	public abstract void N(Throwable cause);
}
