package ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callback.BleDataListener;
import callback.BleStateListener;
import callback.ConnectCallback;
import callback.ScanCallback;
import callback.SendCallback;

/**
 * Stand-in for the BLE library and the remote: there is no radio. It keeps the callbacks, settings
 * and receive handlers; a scan reports the devices that the Bluetooth adapter knows, connecting to a
 * known address succeeds, send records the bytes and reports success, and receive(packet) hands a
 * packet to every registered handler, as the remote's notification would. Results come on the main
 * thread; no connection state is reported to the state listener.
 */
public final class BleManager {
    private static BleManager instance;

    public String primarySetting;
    public String secondarySetting;
    public boolean initialized;
    public boolean autoConnect;
    public boolean isConnected;
    public BleStateListener stateListener;
    public ScanCallback scanCallback;
    public ConnectCallback connectCallback;
    public final Receivers receivers = new Receivers();
    /** Every packet sent, in order. */
    public final List<byte[]> sent = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean scanning;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /** Takes primarySetting and secondarySetting as the ones in use. */
    public void initialize() {
        initialized = true;
    }

    public void init(Activity activity, boolean autoConnect) {
        this.context = activity.getApplicationContext();
        this.autoConnect = autoConnect;
    }

    public void scan(boolean start) {
        if (!start) {
            stopScan();
            return;
        }
        scanning = true;
        final List<BluetoothDevice> found = new ArrayList<>(knownDevices());
        mainHandler.post(() -> {
            for (BluetoothDevice device : found) {
                if (scanning && scanCallback != null) {
                    scanCallback.onDeviceFound(device, 0, new byte[0]);
                }
            }
            scanning = false;
            if (scanCallback != null) {
                scanCallback.onScanFinished();
            }
        });
    }

    public void stopScan() {
        scanning = false;
    }

    public void connect(final String address) {
        mainHandler.post(() -> {
            boolean known = false;
            for (BluetoothDevice device : knownDevices()) {
                known |= device.getAddress().equals(address);
            }
            isConnected = known;
            if (connectCallback != null) {
                if (known) {
                    connectCallback.onConnectSuccess();
                } else {
                    connectCallback.onConnectFailed();
                }
            }
        });
    }

    public void send(byte[] data, SendCallback callback) {
        sent.add(data.clone());
        callback.onSendSuccess();
    }

    /** A packet from the remote, handed to every registered handler. */
    public void receive(byte[] packet) {
        for (BleDataListener listener : new ArrayList<>(receivers.listeners.values())) {
            listener.onBleData(packet);
        }
    }

    private Set<BluetoothDevice> knownDevices() {
        BluetoothManager manager = context == null ? null : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        Set<BluetoothDevice> devices = manager == null || manager.getAdapter() == null ? null : manager.getAdapter().getBondedDevices();
        return devices == null ? Collections.emptySet() : devices;
    }

    /** The receive handlers by name. */
    public static final class Receivers {
        public final Map<String, BleDataListener> listeners = new HashMap<>();
    }
}
