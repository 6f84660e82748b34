package app.ble.callback;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.t_2;

import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;

import callback.BleStateListener;
import context.ExecutionContext;
import app.coroutines.ChildJob;
import coroutines.JobBuilders;
import coroutines.JobElement;
import coroutines.MainThreadDispatcher;
import flow.Emission;
import internals.MainDispatcherHolder;

/**
 * Handles a state callback by launching a TextLoadCollector on the lifecycle scope of
 * MainActivity. a() casts target to MainActivity whatever type holds, and type is never read here.
 */
public final class MainLifecycleLauncher implements t_2, BleStateListener {
    public final int type;
    public final Object target;

    @Override
    public void a(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        Emission emission = (Emission) obj;
        androidx.lifecycle.h_2 lifecycle = mainActivity.h;
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        // Reuse the scope cached on the lifecycle, or install a new one
        while (true) {
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (lifecycleCoroutineScopeImpl != null) {
                break;
            }
            ChildJob job = JobBuilders.newJob(null, 1);
            MainThreadDispatcher immediate = MainDispatcherHolder.dispatcher.getImmediate();
            ExecutionContext scopeContext = ExecutionContext.Part.Defaults.plus((JobElement) job, immediate);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
            // compareAndSet means only one scope is ever installed when callers race. A caller
            // that loses drops its new scope and loops to read the winner's. Only the installed
            // scope gets the launch below.
            if (lifecycle.a_5.compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                com.google.android.material.slider.a_2.w(lifecycleCoroutineScopeImpl, MainDispatcherHolder.dispatcher.getImmediate(), 0, new androidx.lifecycle.k_2(lifecycleCoroutineScopeImpl, null), 2, null);
                break;
            }
        }
        // The collector runs in the shared lifecycle scope, so it is cancelled together with that
        // scope.
        TextLoadCollector textLoadCollector = new TextLoadCollector(emission, mainActivity, null);
        com.google.android.material.slider.a_2.w(lifecycleCoroutineScopeImpl, null, 0, new androidx.lifecycle.i_2(lifecycleCoroutineScopeImpl, textLoadCollector, null), 3, null);
    }

    public MainLifecycleLauncher(MainActivity mainActivity, int type) {
        this.type = type;
        this.target = mainActivity;
    }

    public MainLifecycleLauncher(PlayTextActivity playTextActivity) {
        this.type = 2;
        this.target = playTextActivity;
    }

}
