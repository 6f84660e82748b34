package internals;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.internal.ContextScope: CoroutineScope(context). */
public final class ContextBoundScope implements CoroutineScope {
    private final CoroutineContext context;

    public ContextBoundScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
