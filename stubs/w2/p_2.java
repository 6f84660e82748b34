package w2;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin.jvm.functions.Function2: callers implement u(a, b), the real invoke(a, b) hands on to it. */
public interface p_2<A, B, R> extends Function2<A, B, R> {
    R u(A a, B b);

    @Override
    default R invoke(A a, B b) {
        return u(a, b);
    }
}
