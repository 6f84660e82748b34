package r2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: a real coroutine continuation whose body
 * is j (invokeSuspend) and whose copy for a new run is f (create), so kotlinx.coroutines can start it.
 * It extends ContinuationImpl rather than SuspendLambda because the callers implement the function
 * type w2.p_2 raw, which Java does not allow beside SuspendLambda's typed one.
 */
public abstract class h_2 extends ContinuationImpl implements p2.d_2<n2.i_2> {
    @SuppressWarnings("unchecked")
    public h_2(int arity, p2.d_2<?> completion) {
        super((Continuation<Object>) (Object) completion);
    }

    public abstract Object j(Object result);

    public abstract p2.d_2<n2.i_2> f(Object value, p2.d_2<?> completion);

    @Override
    protected final Object invokeSuspend(Object result) {
        return j(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        p2.d_2<?> typed = completion instanceof p2.d_2 ? (p2.d_2<?>) completion : new Completion((Continuation<Object>) completion);
        return (Continuation<Unit>) (Object) f(value, typed);
    }

    /** The library's own completion, seen under the callers' continuation type. */
    private static final class Completion implements p2.d_2<Object>, Continuation<Object> {
        private final Continuation<Object> delegate;

        Completion(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
