/*
 * Reacts to the outcome of MainActivity's permission request. When every requested permission is
 * granted, it configures and starts BleManager, registers a state listener and a BleCommandHandler
 * for incoming data, then calls back into MainActivity; a partial grant does nothing. On denial it
 * shows a dialog that can open system settings if the denial is permanent. Otherwise it shows a
 * toast with the same message.
 */
package app.ble.callback;

import android.app.Application;

import androidx.appcompat.app.AlertDialog;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.activity.MainActivity;

import ble.BleManager;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import permission.PermissionCallback;
import permission.PermissionHelper;
import app.util.ApplicationHolder;
import app.util.ToastShowCoroutine;

import java.util.HashMap;
import java.util.List;

public final class PermissionResultHandler implements PermissionCallback {
    public final MainActivity activity;

    public PermissionResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPermissionsGranted(List<String> permissions, boolean all) {
        // The two BLE settings are copied from the activity before initialize(), and the state
        // listener is set before init(), so both are in place when those calls run.
        if (all) {
            MainActivity mainActivity = this.activity;
            BleManager manager = BleManager.getInstance();
            manager.primarySetting = mainActivity.primaryBleSetting;
            manager.secondarySetting = mainActivity.secondaryBleSetting;
            manager.initialize();
            BleManager.getInstance().stateListener = new MainLifecycleLauncher(mainActivity, 1);
            // The second argument is true only while BleManager reports no connection.
            BleManager.getInstance().init(mainActivity, !BleManager.getInstance().isConnected);
            long currentTimeMillis = System.currentTimeMillis();
            BleManager manager2 = BleManager.getInstance();
            // The handler is stored under the fixed key BleReceive, so a later grant replaces the
            // earlier handler instead of adding a second one. Its fresh timestamp restarts the 500
            // ms stick hold-off.
            BleCommandHandler callback = new BleCommandHandler(mainActivity, currentTimeMillis);
            ((HashMap) manager2.receivers.listeners).put("BleReceive", callback);
            MainActivity.afterPermissionsGranted(this.activity);
        }
    }

    @Override
    public void onPermissionsDenied(List<String> permissions, boolean never) {
        // A permanent denial gets a dialog whose confirm button opens a settings screen; a plain
        // denial only gets the toast below.
        if (PermissionHelper.isPermanentlyDenied(activity, permissions)) {
            MainActivity mainActivity = this.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            MainActivity mainActivity2 = this.activity;
            builder.setMessage(R.string.need_position_authority_real);
            DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
            builder.setNegativeButton(R.string.cancel, dismissListener);
            PermissionDialogClickListener confirmListener = new PermissionDialogClickListener(mainActivity2, permissions);
            builder.setPositiveButton(R.string.confirm, confirmListener);
            builder.create().show();
        } else {
            Application application = ApplicationHolder.application;
            // ApplicationHolder.application must be set before a non-permanent denial arrives, or
            // this throws.
            if (application == null) {
                throw new RuntimeException("请先调用Utils.init");
            }
            CharSequence text = application.getText(R.string.need_position_authority_real);
            // A null or empty message shows nothing.
            if (text != null && text.length() != 0) {
                // Show the message on the main thread
                CompletableJob job = JobKt.Job(null);
                // Each toast gets its own new Job on the main dispatcher, so the toast is shown on
                // the main thread whatever thread this runs on; nothing here keeps or cancels that
                // job.
                MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                CoroutineContext scopeContext = job.plus(dispatcher);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(scopeContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastShowCoroutine(text, null));
            }
        }
    }

}
