package e3;

import kotlinx.coroutines.Job;

/**
 * Declares no members of its own; only a subtype of Job.
 */
public interface v_2 extends Job {
}
