package e3;

/** Stand-in for kotlinx.coroutines.Job as the decompiled e3 records name it. */
public interface a1_2 {
}
