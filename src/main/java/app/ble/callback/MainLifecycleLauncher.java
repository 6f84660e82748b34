package app.ble.callback;

import androidx.lifecycle.Lifecycle;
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
        Lifecycle lifecycle = mainActivity.getLifecycle();
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        // Reuse the scope cached on the lifecycle, or install a new one
        while (true) {
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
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
            if (lifecycle.getInternalScopeRef().compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                lifecycleCoroutineScopeImpl.register();
                break;
            }
        }
        // The collector runs in the shared lifecycle scope, so it is cancelled together with that
        // scope.
        TextLoadCollector textLoadCollector = new TextLoadCollector(emission, mainActivity, null);
        lifecycleCoroutineScopeImpl.launchWhenCreated(textLoadCollector);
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
