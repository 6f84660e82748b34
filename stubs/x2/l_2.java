package x2;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/** Stand-in for kotlin.jvm.internal.MutablePropertyReference0Impl, typed as the callers' b3.i_2. */
@SuppressWarnings("rawtypes")
public class l_2 extends MutablePropertyReference0Impl implements b3.i_2 {
    public l_2(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
