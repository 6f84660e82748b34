package callback;

/** Stand-in for the BLE library's receive callback: one packet that the remote notified. */
public interface BleDataListener {
    void onBleData(byte[] data);
}
