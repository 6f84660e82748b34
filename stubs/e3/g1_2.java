package e3;

/** Stand-in for kotlinx.coroutines.JobSupportKt: a(state) is unboxState. */
public final class g1_2 {
    private g1_2() {
    }

    /** The state inside an x0_2 box, or the state itself. */
    public static Object a(Object state) {
        return state instanceof x0_2 ? ((x0_2) state).a : state;
    }
}
