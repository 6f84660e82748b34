package coroutines;

import kotlinx.coroutines.Job;

/** Stand-in for kotlinx.coroutines.Job seen as a coroutine context element. */
public interface JobElement extends Job {
}
