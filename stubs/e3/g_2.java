package e3;

/** Stand-in for kotlinx.coroutines.CancelHandler. */
public interface g_2 {
}
