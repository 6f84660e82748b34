package p2;

/** Stand-in for kotlin.coroutines.AbstractCoroutineContextElement: an element under the given key. */
public abstract class a_2 implements f_2.a_2 {
    private final f_2.b_2<?> key;

    public a_2(f_2.b_2<?> key) {
        this.key = key;
    }

    @Override
    public f_2.b_2<?> getKey() {
        return key;
    }

    @Override
    public <R> R fold(R initial, w2.p_2<? super R, ? super f_2.a_2, ? extends R> operation) {
        return f_2.a_2.a_3.a(this, initial, operation);
    }

    @Override
    public <E extends f_2.a_2> E get(f_2.b_2<E> key) {
        return f_2.a_2.a_3.b(this, key);
    }

    @Override
    public f_2 minusKey(f_2.b_2<?> key) {
        return f_2.a_2.a_3.c(this, key);
    }

    @Override
    public f_2 plus(f_2 context) {
        return f_2.a_2.a_3.d(this, context);
    }
}
