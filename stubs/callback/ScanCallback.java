package callback;

import android.bluetooth.BluetoothDevice;

/** Stand-in for the BLE library's scan callback. */
public interface ScanCallback {
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onScanFinished();
}
