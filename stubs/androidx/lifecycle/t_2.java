package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.Observer: callers implement a(value), the real onChanged hands on to it. */
public interface t_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
