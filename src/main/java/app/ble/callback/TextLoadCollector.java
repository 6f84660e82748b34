/*
 * A coroutine body that hands one stored-text emission to MainActivity's adapter and then queues a
 * follow-up task on the list view. create copies the captured emission and activity into a fresh
 * instance, and invoke runs that copy once.
 */
package app.ble.callback;

import com.calvemex.feelworld.activity.MainActivity;

import flow.Emission;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Puts one emission of the stored texts into MainActivity's list, then selects the first row once
 * the list has taken it.
 */
public final class TextLoadCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Emission emission;
    public final MainActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // setData notifies the list, so this must run on the main thread.
        activity.getTextAdapter().setData(emission.texts);
        // Posting puts the task behind the main loop's current work instead of running it inside
        // this call.
        activity.getBinding().recyclerView.post(new MainDelayedTask(activity, 0));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((TextLoadCollector) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TextLoadCollector(emission, activity, completion);
    }

    public TextLoadCollector(Emission emission, MainActivity activity, Continuation<?> completion) {
        super(2, (Continuation<Object>) completion);
        this.emission = emission;
        this.activity = activity;
    }
}
