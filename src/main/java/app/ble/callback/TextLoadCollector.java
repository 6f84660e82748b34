package app.ble.callback;

import com.calvemex.feelworld.activity.MainActivity;

import flow.Emission;
import kotlin.coroutines.Continuation;
import n2.i_2;
import r2.h_2;
import w2.p_2;

/**
 * Puts one emission of the stored texts into MainActivity's list, then selects the first row once
 * the list has taken it.
 */
public final class TextLoadCollector extends h_2 implements p_2 {
    public final Emission emission;
    public final MainActivity activity;

    @Override
    public final Object j(Object result) {
        com.google.android.material.slider.a_2.E(result);
        activity.getTextAdapter().setData(emission.texts);
        activity.getBinding().recyclerView.post(new MainDelayedTask(activity, 0));
        return i_2.a;
    }

    @Override
    public Object u(Object scope, Object completion) {
        return ((TextLoadCollector) (Object) create(scope, (Continuation<?>) completion)).j(i_2.a);
    }

    @Override
    public final p2.d_2<i_2> f(Object value, p2.d_2<?> completion) {
        return new TextLoadCollector(emission, activity, completion);
    }

    public TextLoadCollector(Emission emission, MainActivity activity, p2.d_2<?> completion) {
        super(2, completion);
        this.emission = emission;
        this.activity = activity;
    }
}
