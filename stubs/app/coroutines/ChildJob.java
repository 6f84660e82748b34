package app.coroutines;

import coroutines.JobElement;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * Stand-in for the CompletableJob that kotlinx.coroutines' Job() builds: a real JobImpl, also typed
 * as the callers' JobElement and as its decompiled twin e3.v_2.
 */
public class ChildJob extends JobImpl implements JobElement, e3.v_2 {
    public ChildJob(Job parent) {
        super(parent);
    }
}
