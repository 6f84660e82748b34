package e3;

/** Stand-in for kotlinx.coroutines.JobSupport as far as the e3 records read it: its state T(). */
public class j1_2 {
    private final Object state;

    public j1_2(Object state) {
        this.state = state;
    }

    public final Object T() {
        return state;
    }
}
