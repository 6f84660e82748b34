/*
 * Plays a stored text as a scrolling script and, alongside, looks for a Bluetooth device whose
 * name starts with "FeelWorld" and connects to it. initData wires scan, connect, state and receive
 * callbacks into the shared BleManager instance, starts scanning, loads the text by the intent's
 * "id" extra and applies the saved settings; onDestroy unhooks the same callbacks. Playback state
 * lives in the tvContent view: startPlaying switches it on and starts a one-second Timer whose
 * ticks run PlayTextTask on the UI thread. The play button and the finish listener switch playback
 * off, and the loop listener restarts it. The settings dialog pushes each change straight to the
 * view through its listener.
 */
package com.calvemex.feelworld.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import kotlin.reflect.KProperty;

import base.BaseActivity;

import ble.BleManager;

import callback.ConnectCallback;
import callback.ScanCallback;

import com.calvemex.feelworld.R;
import com.calvemex.feelworld.VerticalScrollTextView;
import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.dao.TextDao;
import com.calvemex.feelworld.room.entity.TextEntity;

import prefs.PersistentValue;

import databinding.ActivityPlayTextBinding;

import app.setting.SettingDialog;
import app.setting.ViewClickKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.ble.callback.BleCommandHandler;
import app.ble.callback.MainLifecycleLauncher;
import app.ble.callback.PlayTextTask;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import listener.ClickListener;

import util.Logger;
import app.util.ToastShowCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class PlayTextActivity extends BaseActivity<ActivityPlayTextBinding> implements ClickListener {

    /**
     * Single property reference handed to PersistentValue.getValue as the descriptor when onCreate
     * reads the saved "portraitRecord" flag.
     */
    public static final KProperty[] properties = {new MutablePropertyReference0Impl(PlayTextActivity.class, "portraitRecord", "<v#0>", 0)};

    public static final Companion Companion = new Companion(null);

    @NonNull
    @Override
    public Function1<LayoutInflater, ActivityPlayTextBinding> getBindingInflater() {
        return PlayTextBindingInflater.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is requested from the saved flag before super.onCreate runs; the flag
        // defaults to false, which gives landscape.
        setRequestedOrientation(((Boolean) new PersistentValue<>("portraitRecord", Boolean.FALSE)
                .getValue(null, properties[0])).booleanValue() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }


    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onDeviceFound(@Nullable BluetoothDevice device, int rssi, byte[] scanRecord) {

            // Once a matching device has been picked, further scan results are ignored until
            // startScan clears the flag, so only one connect attempt runs at a time.
            if (PlayTextActivity.this.connecting) return;

            // The name match ignores case, so "feelworld-01" and "FEELWORLD" both qualify; devices
            // that report no name are skipped.
            if (device != null && device.getName() != null &&
                    StringsKt.startsWith(device.getName(), "FeelWorld", true)) {
                Logger.log("连接" + device.getName());
                PlayTextActivity.this.connecting = true;
                // Scanning stops before connecting, and the name is kept so onConnectSuccess can
                // put it in its message.
                BleManager.getInstance().stopScan();
                String address = device.getAddress();
                String name = device.getName();
                PlayTextActivity.this.connectedName = name;
                BleManager.getInstance().connect(address);
            }
        }

        @Override
        public void onScanFinished() {
        }
    };
    /**
     * True from the moment a device is picked until startScan runs again.
     */
    public boolean connecting;
    /**
     * Name of the device being connected, formatted into the success message.
     */
    public String connectedName = "";

    public final ConnectCallback connectionCallback = new ConnectCallback() {
        @Override
        public void onConnectFailed() {
            Logger.log("==========连接失败=");
            // A failed connection goes back to scanning; startScan resets connecting so the next
            // matching device can be tried.
            PlayTextActivity.this.startScan();
        }

        @Override
        public void onConnectSuccess() {
            Logger.log("==========连接成功=");
            String format = String.format(getString(R.string.device_connect_success), connectedName);
            if (!TextUtils.isEmpty(format)) {
                // Show the message from a coroutine on the main dispatcher
                CompletableJob job = JobKt.Job(null);
                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                // The coroutine gets its own new Job, so it is not tied to any other scope in this
                // class.
                CoroutineContext context = job.plus(mainDispatcher);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ToastShowCoroutine(format, null));
            }
        }
    };

    public final void startScan() {
        // Does nothing while a device is connected, which also leaves connecting unchanged.
        if (BleManager.getInstance().isConnected) return;

        connecting = false;

        Logger.log("扫描中");
        BleManager.getInstance().scan(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Callbacks are registered before init and the first scan so that results from that scan
        // already reach this screen.
        BleManager.getInstance().scanCallback = scanCallback;
        BleManager.getInstance().connectCallback = connectionCallback;
        BleManager.getInstance().stateListener = new MainLifecycleLauncher(this);
        // The start time goes to the receive handler, which is registered under the "BleReceive"
        // key that onDestroy removes.
        long timeStamp = System.currentTimeMillis();

        ((HashMap) BleManager.getInstance().receivers.listeners).put("BleReceive", new BleCommandHandler(this, timeStamp));

        // The second argument is true only when no device is connected yet.
        BleManager.getInstance().init(this, !BleManager.getInstance().isConnected);
        startScan();
        // A missing extra gives id 0, and that is the id getById is then asked for.
        long id = getIntent().getLongExtra("id", 0L);
        textDao = AppDatabase.Companion.getInstance(this).textDao();
        textEntity = textDao.getById(id);
        // initSettings must run here because the lines below read the saved font, margin, theme,
        // loop and mirror values from the new dialog.
        initSettings();
        ((ActivityPlayTextBinding) getBinding()).tvContent.setText(textEntity.getTitle() + "\n" + textEntity.getContent());
        ((ActivityPlayTextBinding) getBinding()).tvContent.setFontSize(settings.getFontRecord());
        ((ActivityPlayTextBinding) getBinding()).tvContent.setMargins(
                settings.getMarginRecord());
        // The theme id picks colors in applyTheme; an id outside 1 to 5 leaves the layout's own
        // colors.
        applyTheme(settings.getBgColorRecord());
        ((ActivityPlayTextBinding) getBinding()).tvContent.setLoop(settings.getLoopScriptRecord());
        ((ActivityPlayTextBinding) getBinding()).tvContent.setMirror(settings.getMirrorModeRecord());
        ((ActivityPlayTextBinding) getBinding()).tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    /**
     * Builds a fresh SettingDialog and replaces the settings field; onClick calls this again
     * before each showing, so every showing gets a new dialog wired to this listener.
     */
    public final void initSettings() {
        settings = new SettingDialog(new SettingDialog.SettingListener() {

            @Override
            public void onMirrorModeChanged(boolean isMirror) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setMirror(isMirror);
            }

            @Override
            public void onBgColorChanged(int backGround) {
                applyTheme(backGround);
            }

            @Override
            public void onSpeedChanged(int speed) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setSpeed(speed);
            }

            @Override
            public void onFontChanged(int fontSize) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setFontSize(fontSize);
            }

            @Override
            public void onLoopScriptChanged(boolean isLoop) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setLoop(isLoop);
            }

            @Override
            public void onMarginChanged(int marginValue) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setMargins(marginValue);
            }

            @Override
            public void onPortraitChanged(boolean isPortrait) {
                // Applies the chosen orientation at once; this method writes nothing to the saved
                // "portraitRecord" value.
                setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
    }

    /**
     * Maps a theme id to background, text and icon colors. For example, 3 gives colorGreenBg
     * behind colorGreenText for text and icons, 1 is white on black and 2 is black on white.
     */
    public final void applyTheme(int themeId) {
        int bgColor, textColor, iconTint;
        switch (themeId) {
            case 1:
                bgColor = ContextCompat.getColor(this, R.color.black);
                textColor = ContextCompat.getColor(this, R.color.white);
                iconTint = ContextCompat.getColor(this, R.color.white);
                break;
            case 2:
                bgColor = ContextCompat.getColor(this, R.color.white);
                textColor = ContextCompat.getColor(this, R.color.black);
                iconTint = ContextCompat.getColor(this, R.color.black);
                break;
            case 3:
                bgColor = ContextCompat.getColor(this, R.color.colorGreenBg);
                textColor = ContextCompat.getColor(this, R.color.colorGreenText);
                iconTint = ContextCompat.getColor(this, R.color.colorGreenText);
                break;
            case 4:
                bgColor = ContextCompat.getColor(this, R.color.colorPinkBg);
                textColor = ContextCompat.getColor(this, R.color.colorPinkText);
                iconTint = ContextCompat.getColor(this, R.color.colorPinkText);
                break;
            case 5:
                bgColor = ContextCompat.getColor(this, R.color.colorBlueBg);
                textColor = ContextCompat.getColor(this, R.color.colorBlueText);
                iconTint = ContextCompat.getColor(this, R.color.colorBlueText);
                break;
            // Unknown ids return before anything is painted, so the current colors stay.
            default:
                return;
        }

        ((ActivityPlayTextBinding) getBinding()).rootLayout.setBackgroundColor(bgColor);
        ((ActivityPlayTextBinding) getBinding()).tvContent.setColor(textColor);
        tintIcons(iconTint);
    }

    /**
     * The image views take a tint list, while tvTime, a text view, gets the plain color.
     */
    public final void tintIcons(int color) {
        ColorStateList tintList = ColorStateList.valueOf(color);
        ((ActivityPlayTextBinding) getBinding()).ivBack.setImageTintList(tintList);
        ((ActivityPlayTextBinding) getBinding()).tvTime.setTextColor(color);
        ((ActivityPlayTextBinding) getBinding()).ivPlay.setImageTintList(tintList);
        ((ActivityPlayTextBinding) getBinding()).ivSetting.setImageTintList(tintList);
    }

    public SettingDialog settings;

    /**
     * Applies the saved speed, marks the view as not idle and playing, and redraws it with
     * postInvalidate so scrolling starts at once.
     */
    public final void startPlaying() {
        VerticalScrollTextView scrollView = ((ActivityPlayTextBinding) getBinding()).tvContent;
        if (settings != null) {
            scrollView.setSpeed(settings.getSpeedRecord());
        }
        scrollView.idle = false;
        scrollView.setPlaying(true);
        scrollView.postInvalidate();
        ((ActivityPlayTextBinding) getBinding()).ivPlay.setImageResource(R.drawable.ic_stop);

        long delay = 1000;
        // The timer is made only once: later calls, even after a pause, reuse the running timer
        // instead of scheduling a second one, and only onDestroy cancels it.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            scrollTimer.schedule(new TimerTask() {

                public static final int value = 0;

                // The first tick comes after 1000 ms, then one every 1000 ms; TimerTask runs on
                // the timer's own thread, so the work is posted with runOnUiThread before it
                // touches the views.
                @Override
                public void run() {
                    runOnUiThread(new PlayTextTask(PlayTextActivity.this, 2));
                }
            }, delay, delay);
        }
    }

    /**
     * Created by the first startPlaying call and cancelled in onDestroy.
     */
    public Timer scrollTimer = null;

    /**
     * Releases the timer and what initData handed to the BLE manager, so nothing keeps calling
     * into this screen once it is gone.
     */
    @Override
    protected void onDestroy() {
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        BleManager.getInstance().scanCallback = null;
        BleManager.getInstance().connectCallback = null;
        BleManager.getInstance().stateListener = null;
        // The key must match the one used for the put in initData, or the handler would stay
        // registered.
        BleManager.getInstance().receivers.listeners.remove("BleReceive");
        super.onDestroy();
    }

    /**
     * Reset to 0 whenever playback finishes or loops.
     */
    public long elapsedMillis = 0;

    @Override
    public void initListener() {
        // Each of the three buttons routes to onClick on this activity.
        ViewClickKt.click(((ActivityPlayTextBinding) getBinding()).ivBack, this);

        ViewClickKt.click(((ActivityPlayTextBinding) getBinding()).ivPlay, this);

        ViewClickKt.click(((ActivityPlayTextBinding) getBinding()).ivSetting, this);

        ((ActivityPlayTextBinding) getBinding()).tvContent.setPlayFinishListener(new Function0<Unit>() {

            @Override
            public Unit invoke() {
                // Runs when the script reaches its end: elapsed time is cleared and the play icon
                // is shown again.
                elapsedMillis = 0;
                ((ActivityPlayTextBinding) getBinding()).ivPlay.setImageResource(R.drawable.ic_play);
                return Unit.INSTANCE;
            }
        });

        ((ActivityPlayTextBinding) getBinding()).tvContent.setLoopListener(new Function0<Unit>() {

            @Override
            public Unit invoke() {
                elapsedMillis = 0;
                // Playback restarts only when looping is enabled in the saved settings.
                if (settings.getLoopScriptRecord())
                    startPlaying();
                return Unit.INSTANCE;
            }
        });
    }

    public TextDao textDao;
    public TextEntity textEntity;

    @Override
    public void onClick(@Nullable View view) {
        // A null view yields a null id, which matches no branch and is ignored.
        Integer id = view == null ? null : view.getId();
        if (id != null && id == R.id.ivBack) {
            finish();
        } else if (id != null && id == R.id.ivPlay) {
            // Pausing only stops the view and swaps the icon; the timer keeps ticking.
            if (((ActivityPlayTextBinding) getBinding()).tvContent.getPlaying()) {
                ((ActivityPlayTextBinding) getBinding()).tvContent.setPlaying(false);
                ((ActivityPlayTextBinding) getBinding()).ivPlay.setImageResource(R.drawable.ic_play);
            } else startPlaying();
        } else if (id != null && id == R.id.ivSetting) {
            // Rebuilds the dialog before showing it.
            initSettings();
            if (settings != null) {
                FragmentManager manager = getSupportFragmentManager();
                settings.showDialog(manager);
            }
        }
    }

    @Override
    public void initView() {
    }

    /**
     * Empty holder whose constructor takes and ignores the marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
