package executor;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the {@link ExecutorFactory} used to create executors.
 */
public class ExecutorProvider {
    /**
     * The factory used when no other factory is set.
     */
    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();

    /**
     * The factory singleton instance for providing executor.
     */
    private static volatile ExecutorFactory factory = defaultFactory;

    /**
     * Returns the executor factory singleton instance to use creating executors.
     *
     * @return the executor factory singleton instance
     */
    public static ExecutorFactory getFactory() {
        // The field is volatile, so a read here sees the latest factory set from any thread.
        return factory;
    }


    /**
     * Creates fixed-size thread pools whose core threads are released after being idle.
     */
    private static class DefaultExecutorFactory implements ExecutorFactory {

        /**
         * The default thread keep alive time in seconds.
         */
        private static final long CORE_THREAD_TIMEOUT_SECS = 60L;

        @SuppressLint("ThreadPoolCreation")
        @NonNull
        public ExecutorService newExecutor(int corePoolSize, ThreadFactory threadFactory, ExecutorCallback callback) {
            // Core and maximum size are equal and the queue is unbounded, so the pool never grows
            // past corePoolSize and extra tasks wait in the queue.
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                    CORE_THREAD_TIMEOUT_SECS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
            // Idle core threads end after 60 seconds, so an unused pool holds no threads. The next
            // task starts a thread again.
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot cast it back and
            // resize the pool.
            return Executors.unconfigurableExecutorService(executor);
        }

        @NonNull
        @Override
        public ExecutorService newSingleExecutor(ThreadFactory threadFactory, ExecutorCallback callback) {
            // A pool of one thread runs tasks one at a time, in the order they were queued.
            return newExecutor(1, threadFactory, callback);
        }
    }
}
