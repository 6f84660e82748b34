package w2;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1: callers implement w(p), the real invoke(p) hands on to it. */
public interface l_2<P, R> extends Function1<P, R> {
    R w(P p);

    @Override
    default R invoke(P p) {
        return w(p);
    }
}
