package context;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext: the real context of Part.Defaults.plus, seen under
 * the callers' type. Every call hands on to it.
 */
public final class ExecutionContext implements CoroutineContext {
    private final CoroutineContext context;

    private ExecutionContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }

    /** Stand-in for CoroutineContext.Element. */
    public interface Part {
        /** Stand-in for CoroutineContext.Element.DefaultImpls. */
        final class Defaults {
            private Defaults() {
            }

            public static ExecutionContext plus(Element element, CoroutineContext other) {
                return new ExecutionContext(element.plus(other));
            }
        }
    }
}
