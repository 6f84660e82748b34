package callback;

/** Stand-in for the BLE library's write callback. */
public interface SendCallback {
    void onSendSuccess();

    void onSendFailure(int code);
}
