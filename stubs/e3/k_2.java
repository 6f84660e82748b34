package e3;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines.CancellableContinuation. */
public interface k_2<T> extends Continuation<T> {
}
