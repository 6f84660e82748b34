package app.ble.callback;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.Continuation;
import n2.i_2;
import r2.h_2;
import w2.p_2;

/**
 * The reply to the remote's handshake: two commands run from the main thread, 100 and 200 ms later.
 */
abstract class HandshakeReply extends h_2 implements p_2 {
    private final Runnable first;
    private final Runnable second;

    HandshakeReply(Runnable first, Runnable second, p2.d_2<?> completion) {
        super(2, completion);
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object j(Object result) {
        com.google.android.material.slider.a_2.E(result);
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(first, 100);
        main.postDelayed(second, 200);
        return i_2.a;
    }

    @Override
    public Object u(Object scope, Object completion) {
        return ((HandshakeReply) (Object) create(scope, (Continuation<?>) completion)).j(i_2.a);
    }
}
