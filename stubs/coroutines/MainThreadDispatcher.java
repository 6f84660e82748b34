package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Stand-in for kotlinx.coroutines.MainCoroutineDispatcher: hands every dispatch to the real one. */
public final class MainThreadDispatcher extends MainCoroutineDispatcher {
    private final MainCoroutineDispatcher dispatcher;

    public MainThreadDispatcher(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public MainThreadDispatcher getImmediate() {
        MainCoroutineDispatcher immediate = dispatcher.getImmediate();
        return immediate == dispatcher ? this : new MainThreadDispatcher(immediate);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
