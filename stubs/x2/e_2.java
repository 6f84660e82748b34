package x2;

/** Stand-in for kotlin.jvm.internal.DefaultConstructorMarker: a parameter type that is always passed null. */
public final class e_2 {
    private e_2() {
    }
}
