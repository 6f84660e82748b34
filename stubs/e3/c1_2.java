package e3;

/** Stand-in for kotlinx.coroutines.JobCancellingNode: a handler node that runs on cancellation. */
public abstract class c1_2 extends e1_2 {
}
