package internals;

import coroutines.MainThreadDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers.Main. */
public final class MainDispatcherHolder {
    public static final MainThreadDispatcher dispatcher = new MainThreadDispatcher(Dispatchers.getMain());

    private MainDispatcherHolder() {
    }
}
