package p2;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlin.coroutines.Continuation under the callers' name: the same members, and r(result)
 * is resumeWith(result). The coroutines built on r2.h_2 are real continuations as well.
 */
public interface d_2<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);

    default void r(Object result) {
        resumeWith(result);
    }
}
