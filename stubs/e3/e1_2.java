package e3;

/** Stand-in for kotlinx.coroutines.JobNode: a handler node of the job O(). */
public abstract class e1_2 extends z_2 {
    public j1_2 job;

    public final j1_2 O() {
        return job;
    }
}
