package callback;

/** Stand-in for the BLE library's connection-state listener; the stand-in library reports no state to it. */
public interface BleStateListener {
}
