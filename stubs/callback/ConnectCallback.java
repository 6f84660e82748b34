package callback;

/** Stand-in for the BLE library's connect callback. */
public interface ConnectCallback {
    void onConnectFailed();

    void onConnectSuccess();
}
