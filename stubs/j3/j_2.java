package j3;

/** Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListNode: the base of a job's handler nodes. */
public class j_2 {
}
