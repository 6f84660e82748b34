package j;

import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;

/** Stand-in for androidx.arch.core.executor.ArchTaskExecutor: c is its IO thread executor. */
public final class a_2 {
    public static final Executor c = ArchTaskExecutor.getIOThreadExecutor();

    private a_2() {
    }
}
