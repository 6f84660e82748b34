/*
 * A coroutine body that schedules two commands on the main looper and then finishes at once,
 * without waiting for them. invoke builds a fresh copy through create, which this class leaves to
 * a subclass, and runs it.
 */
package app.ble.callback;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The reply to the remote's handshake: two commands run from the main thread, 100 and 200 ms later.
 */
abstract class HandshakeReply extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Runnable first;
    private final Runnable second;

    HandshakeReply(Runnable first, Runnable second, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Handler main = new Handler(Looper.getMainLooper());
        // Both delays count from this moment on one handler, so the second runs about 100 ms after
        // the first and after it.
        main.postDelayed(first, 100);
        main.postDelayed(second, 200);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((HandshakeReply) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
