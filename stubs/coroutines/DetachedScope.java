package coroutines;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** Stand-in for kotlinx.coroutines.GlobalScope. */
public final class DetachedScope {
    public static final CoroutineScope INSTANCE = GlobalScope.INSTANCE;

    private DetachedScope() {
    }
}
