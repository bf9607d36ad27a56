/*
 * Builds a PerformanceMonitor from seven injected providers. The constructor and the static create
 * only store the providers, and nothing is resolved until get. get asks every provider for its
 * current instance and passes the results through newInstance to the PerformanceMonitor
 * constructor. Each get call constructs a new PerformanceMonitor, so any single-instance guarantee
 * has to come from whoever holds this provider.
 */
package perf.bootstrap;

import com.google.firebase.installations.h_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import components.ComponentProvider;
import core.AppInstance;
import inject.InstanceProvider;
import transport.EventTransport;

public final class PerfInitializerFactory implements InstanceProvider<PerformanceMonitor> {
  /**
   * Each provider is read in get, in the same order as the PerformanceMonitor constructor's
   * parameters.
   */
  private final InstanceProvider<AppInstance> contextProvider;
  private final InstanceProvider<ComponentProvider<c_2>> remoteConfigProvider;
  private final InstanceProvider<h_2> installationsProvider;
  private final InstanceProvider<ComponentProvider<EventTransport>> transportProvider;
  private final InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider;
  private final InstanceProvider<com.google.firebase.perf.config.a_2> perfConfigProvider;
  private final InstanceProvider<SessionManager> sessionManagerProvider;

  public PerfInitializerFactory(
      InstanceProvider<AppInstance> contextProvider,
      InstanceProvider<ComponentProvider<c_2>> remoteConfigProvider,
      InstanceProvider<h_2> installationsProvider,
      InstanceProvider<ComponentProvider<EventTransport>> transportProvider,
      InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider,
      InstanceProvider<com.google.firebase.perf.config.a_2> perfConfigProvider,
      InstanceProvider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.installationsProvider = installationsProvider;
    this.transportProvider = transportProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.perfConfigProvider = perfConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static PerfInitializerFactory create(
      InstanceProvider<AppInstance> contextProvider,
      InstanceProvider<ComponentProvider<c_2>> remoteConfigProvider,
      InstanceProvider<h_2> installationsProvider,
      InstanceProvider<ComponentProvider<EventTransport>> transportProvider,
      InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider,
      InstanceProvider<com.google.firebase.perf.config.a_2> perfConfigProvider,
      InstanceProvider<SessionManager> sessionManagerProvider) {
    return new PerfInitializerFactory(
        contextProvider,
        remoteConfigProvider,
        installationsProvider,
        transportProvider,
        remoteConfigManagerProvider,
        perfConfigProvider,
        sessionManagerProvider);
  }

  /**
   * Builds a monitor directly from already-resolved dependencies, without going through the
   * providers. Argument order maps one to one onto the PerformanceMonitor constructor, so
   * reordering parameters here must be mirrored there.
   */
  public static PerformanceMonitor newInstance(
      AppInstance context,
      ComponentProvider<c_2> remoteConfig,
      h_2 installations,
      ComponentProvider<EventTransport> transport,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.a_2 perfConfig,
      SessionManager sessionManager) {
    return new PerformanceMonitor(
        context,
        remoteConfig,
        installations,
        transport,
        remoteConfigManager,
        perfConfig,
        sessionManager);
  }

  @Override
  public PerformanceMonitor get() {
    // Java evaluates these arguments left to right, so providers are resolved in declaration order
    // on every call; if one throws, no monitor is built and the later providers are not asked.
    return newInstance(
        contextProvider.get(),
        remoteConfigProvider.get(),
        installationsProvider.get(),
        transportProvider.get(),
        remoteConfigManagerProvider.get(),
        perfConfigProvider.get(),
        sessionManagerProvider.get());
  }
}
