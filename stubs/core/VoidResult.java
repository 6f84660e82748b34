package core;

/** Stand-in for kotlin.Unit as the result type of a no-argument callback. */
public final class VoidResult {
    private VoidResult() {
    }
}
