/*
 * Stateless coroutine-context element that is its own key, so get(v1_2.f) on a context finds it
 * when it is present. fold, get, minusKey and plus all use the default single-element behavior. f
 * is the one shared instance.
 */
package e3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class v1_2 implements CoroutineContext.Element, CoroutineContext.Key<v1_2> {
    public static final v1_2 f = new v1_2();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // Returning this makes the element and its key the same object.
        return this;
    }
}
