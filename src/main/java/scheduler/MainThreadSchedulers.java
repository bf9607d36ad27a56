/*
 * Supplies the main-thread Scheduler, a HandlerScheduler on the main Looper that sends synchronous
 * messages. RxAndroidPlugins hooks may replace it at initialization or on each lookup.
 */
package scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {

    private static final Scheduler scheduler = RxAndroidPlugins
            .initMainThreadScheduler(new Callable<Scheduler>() {
                @Override
                public Scheduler call() throws Exception {
                    return Holder.scheduler;
                }
            });

    /**
     * The nested holder delays creating the Handler until the init callable first reads it.
     */
    private static final class Holder {
        static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }
}
