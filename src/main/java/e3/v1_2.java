package e3;

/**
 * Acts as both the context element and its own key; getKey returns this, so the key f finds f.
 */
public final class v1_2 implements p2.f_2.a_2, p2.f_2.b_2<v1_2> {
    /**
     * Single shared instance, usable as the element and as the key.
     */
    public static final v1_2 f = new v1_2();

    @Override
    public <R> R fold(R initial, w2.p_2<? super R, ? super p2.f_2.a_2, ? extends R> operation) {
        return p2.f_2.a_2.a_3.a(this, initial, operation);
    }

    @Override
    public <E extends p2.f_2.a_2> E get(p2.f_2.b_2<E> key) {
        return p2.f_2.a_2.a_3.b(this, key);
    }

    @Override
    public p2.f_2 minusKey(p2.f_2.b_2<?> key) {
        return p2.f_2.a_2.a_3.c(this, key);
    }

    @Override
    public p2.f_2 plus(p2.f_2 context) {
        return p2.f_2.a_2.a_3.d(this, context);
    }

    @Override
    public p2.f_2.b_2<?> getKey() {
        return this;
    }
}
