package w2;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0: callers implement e(), the real invoke() hands on to it. */
public interface a_2<R> extends Function0<R> {
    R e();

    @Override
    default R invoke() {
        return e();
    }
}
