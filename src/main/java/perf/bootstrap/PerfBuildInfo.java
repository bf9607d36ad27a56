/*
 * Compile-time constants: a version name, a log tag and a default-enabled flag of false.
 */
package perf.bootstrap;

public final class PerfBuildInfo {
  public static final String VERSION_NAME = "20.3.2";

  public static final String LOG_TAG = "FIREPERF";

  public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
}
