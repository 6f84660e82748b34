package b3;

import kotlin.reflect.KProperty;

/** Stand-in for kotlin.reflect.KProperty: what a delegated property's getValue/setValue receives. */
public interface i_2<V> extends KProperty<V> {
}
