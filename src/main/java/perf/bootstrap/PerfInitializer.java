/*
 * All work happens inside the constructor, in a fixed order. The application context goes to two
 * objects obtained from static accessors. Then an AppForegroundListener is registered, whose
 * callback creates the PerformanceMonitor singleton, and the start trace task is handed to the
 * supplied executor. Gauge collection comes last.
 */
package perf.bootstrap;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import core.AppInstance;
import core.AppStartInfo;

import java.util.concurrent.Executor;

/**
 * Sets up the performance config, the app state monitor, the app start trace (when start info is
 * present) and gauge collection.
 */
public class PerfInitializer {

  public PerfInitializer(
      AppInstance app, @Nullable AppStartInfo analytics, Executor executor) {
    Context appContext = app.getApplicationContext();
    com.google.firebase.perf.config.a_2 perfConfig = com.google.firebase.perf.config.a_2.g();
    perfConfig.O(appContext);
    com.google.firebase.perf.application.a_2 appStateMonitor =
        com.google.firebase.perf.application.a_2.b();

    appStateMonitor.i(appContext);
    appStateMonitor.j(new AppForegroundListener());

    // The start-info argument is only tested for null; when it is null, no start trace is created
    // or scheduled.
    if (analytics != null) {
      AppStartTrace appStartTrace = AppStartTrace.j();
      appStartTrace.u(appContext);

      executor.execute(new AppStartTrace.c_2(appStartTrace));
    }

    SessionManager.getInstance().initializeGaugeCollection();
  }
}
