package perf.bootstrap;

/**
 * PerfInitializer registers this listener with the app state monitor.
 */
public final class AppForegroundListener implements com.google.firebase.perf.application.a_2.a_3 {

  @Override
  public void a() {
    // Touches the singleton so that it gets created.
    PerformanceMonitor.getInstance();
  }
}
