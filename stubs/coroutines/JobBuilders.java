package coroutines;

import app.coroutines.ChildJob;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines.JobKt: Job(parent), with the decompiled defaults mask. */
public final class JobBuilders {
    private JobBuilders() {
    }

    /** Mask bit 1 means the parent was left out: a job with no parent. */
    public static ChildJob newJob(Job parent, int mask) {
        return new ChildJob((mask & 1) != 0 ? null : parent);
    }
}
