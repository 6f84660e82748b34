/*
 * Ties the text list to the database and the remote to Bluetooth. initView builds the adapter
 * before initData starts observing texts, because TextLoadCollector puts each emission into that
 * adapter; a table observer reposts the full list after each change. afterPermissionsGranted
 * installs this screen's scan and connect callbacks on BleManager and scans. The first device
 * whose name starts with FeelWorld gets connected, and a failed connect scans again.
 */
package com.calvemex.feelworld.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.dao.TextDao;

import java.util.Set;

import adapter.TextAdapter;
import app.ble.callback.MainLifecycleLauncher;
import app.ble.callback.PermissionResultHandler;
import app.setting.LanguageDialog;
import app.setting.SettingDialog;
import app.util.ToastShowCoroutine;
import base.BaseActivity;
import ble.BleManager;
import callback.ConnectCallback;
import callback.ScanCallback;
import databinding.ActivityMainBinding;
import flow.Emission;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import permission.PermissionHelper;
import u0.i_2;
import util.Logger;

/**
 * The launcher screen: the stored texts, refreshed whenever storage changes, with buttons to add a
 * text, open the settings and pick the language. On start it asks for the Bluetooth permissions,
 * and once they are granted it looks for the remote.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * These are asked for together; BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions
     * only from Android 12.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /** The remote's service and characteristic, handed to the BLE library. */
    public final String primaryBleSetting = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public final String secondaryBleSetting = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /** Each value is the stored texts after a change. */
    public final MutableLiveData<Emission> texts = new MutableLiveData<>();
    /**
     * One instance lasts for the screen's life, so showDialog's isAdded check stops a second copy
     * while it is open.
     */
    private final SettingDialog settingDialog = new SettingDialog(null);
    private TextAdapter textAdapter;
    private TextDao textDao;
    /**
     * Watches only the TextEntity table; each invalidation reloads the whole list.
     */
    private final i_2.Observer textObserver = new i_2.Observer("TextEntity") {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
            loadTexts();
        }
    };

    /**
     * Set on the first matching device, so later scan results are ignored until startScan clears
     * it.
     */
    public boolean connecting;
    public String connectedName = "";

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // The name test ignores case, so "feelworld-01" matches; unnamed devices are skipped.
            if (connecting || device == null || device.getName() == null || !StringsKt.startsWith(device.getName(), "FeelWorld", true)) {
                return;
            }
            Logger.log("连接" + device.getName());
            connecting = true;
            connectedName = device.getName();
            BleManager.getInstance().stopScan();
            BleManager.getInstance().connect(device.getAddress());
        }

        @Override
        public void onScanFinished() {
        }
    };

    public final ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onConnectFailed() {
            // A failed connect goes back to scanning, which clears connecting so the next match is
            // tried.
            startScan();
        }

        @Override
        public void onConnectSuccess() {
            String text = getString(R.string.device_connect_success, connectedName);
            // The toast runs on the main dispatcher in a scope with its own Job, not tied to this
            // activity.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain())),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToastShowCoroutine(text, null));
        }
    };

    /** After every permission is granted: look for the remote and connect to the first that answers to the name. */
    public static void afterPermissionsGranted(MainActivity activity) {
        // The callbacks go on the shared manager before the scan starts, so no result is missed.
        BleManager.getInstance().scanCallback = activity.scanCallback;
        BleManager.getInstance().connectCallback = activity.connectCallback;
        activity.startScan();
    }

    private void startScan() {
        if (BleManager.getInstance().isConnected) {
            return;
        }
        connecting = false;
        Logger.log("扫描中");
        BleManager.getInstance().scan(true);
    }

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityMainBinding> getBindingInflater() {
        return ActivityMainBinding::inflate;
    }

    @Override
    public void initView() {
        textAdapter = new TextAdapter(this);
        textAdapter.onPlay = new PlayTextLauncher(this);
        textAdapter.onMore = new ShowTextDialogAction(this);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(textAdapter);
    }

    @Override
    public void initData() {
        AppDatabase database = AppDatabase.Companion.getInstance(this);
        textDao = database.textDao();
        // With this activity as owner, values reach the observer only while it is started, and the
        // observer is dropped when it is destroyed.
        texts.observe(this, new MainLifecycleLauncher(this, 0));
        database.getInvalidationTracker().addObserver(textObserver);
        // The tracker reports only later changes, so the first list is loaded here.
        loadTexts();
        PermissionHelper.request(this, PERMISSIONS, new PermissionResultHandler(this));
    }

    @Override
    public void initListener() {
        getBinding().tvAdd.setOnClickListener(view -> AddTextActivity.Companion.start(this, 0L));
        getBinding().tvSetting.setOnClickListener(view -> settingDialog.showDialog(getSupportFragmentManager(), SettingDialog.TAG));
        getBinding().tvLanguage.setOnClickListener(view -> new LanguageDialog().show(getSupportFragmentManager(), LanguageDialog.TAG));
    }

    private void loadTexts() {
        // postValue works off the main thread; when several values are posted before the main
        // thread takes one, only the last is delivered.
        texts.postValue(new Emission(textDao.getAll()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so later writes no longer call into this finished
        // activity.
        AppDatabase.Companion.getInstance(this).getInvalidationTracker().removeObserver(textObserver);
        super.onDestroy();
    }

    /**
     * TextLoadCollector reads this to put each emission into the list.
     */
    public TextAdapter getTextAdapter() {
        return textAdapter;
    }

    public SettingDialog getSettingDialog() {
        return settingDialog;
    }
}
