package e3;

/** Stand-in for kotlinx.coroutines.CancellableContinuation. */
public interface k_2<T> extends p2.d_2<T> {
}
