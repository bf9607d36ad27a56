/*
 * Contract for building thread pools: a sized pool or a single-thread executor, each given a
 * thread factory and a callback.
 */
package executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Makes the executors ExecutorProvider hands out. */
public interface ExecutorFactory {
    /**
     * Implementations must not return null.
     */
    @NonNull
    ExecutorService newExecutor(int corePoolSize, ThreadFactory threadFactory, ExecutorCallback callback);

    @NonNull
    ExecutorService newSingleExecutor(ThreadFactory threadFactory, ExecutorCallback callback);
}
