/*
 * On each observed emission, finds or creates the coroutine scope tied to MainActivity's lifecycle
 * and launches a TextLoadCollector with that emission. PermissionResultHandler installs it as
 * BleManager's state listener with type 1.
 */
package app.ble.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Observer;

import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;

import callback.BleStateListener;
import flow.Emission;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Handles a state callback by launching a TextLoadCollector on the lifecycle scope of
 * MainActivity. onChanged casts target to MainActivity whatever type holds, and type is never
 * read here.
 */
public final class MainLifecycleLauncher implements Observer<Object>, BleStateListener {
    public final int type;
    public final Object target;

    @Override
    public void onChanged(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        Emission emission = (Emission) obj;
        Lifecycle lifecycle = mainActivity.getLifecycle();
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        // Reuse the scope cached on the lifecycle, or install a new one
        while (true) {
            // Get-or-create through compareAndSet. If another caller installs a scope between the
            // read and the swap, the swap fails and the loop reads that scope instead. Only one
            // scope is kept per lifecycle, and only the caller that wins the swap registers it.
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.getInternalScopeRef().get();
            if (lifecycleCoroutineScopeImpl != null) {
                break;
            }
            CompletableJob job = JobKt.Job(null);
            // A fresh Job plus Dispatchers.Main.immediate, so the coroutines run on the main
            // thread and skip a redispatch when the caller is already on it.
            MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
            CoroutineContext scopeContext = job.plus(immediate);
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
            if (lifecycle.getInternalScopeRef().compareAndSet(null, lifecycleCoroutineScopeImpl)) {
                lifecycleCoroutineScopeImpl.register();
                break;
            }
        }
        TextLoadCollector textLoadCollector = new TextLoadCollector(emission, mainActivity, null);
        // launchWhenCreated holds the collector until the lifecycle is at least CREATED, and the
        // registered scope cancels it when the lifecycle is destroyed.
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
