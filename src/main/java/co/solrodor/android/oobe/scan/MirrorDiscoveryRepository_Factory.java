/*
 * Builds MirrorDiscoveryRepository instances from three providers: a SeeIPService, a
 * MirrorDiscoveryService and a ConfigRepository. get delegates to provideInstance, which asks each
 * provider for a value and passes them to the constructor in that fixed order. create wraps the
 * providers in a factory, and newMirrorDiscoveryRepository skips providers when the caller already
 * holds the three objects. No instance is cached here, so every get call constructs a new
 * repository.
 */
package co.solrodor.android.oobe.scan;

import co.solrodor.android.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorDiscoveryRepository_Factory implements Factory<MirrorDiscoveryRepository> {
  private final Provider<SeeIPService> seeIPServiceProvider;

  private final Provider<MirrorDiscoveryService> discoveryServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MirrorDiscoveryRepository_Factory(Provider<SeeIPService> seeIPServiceProvider,
      Provider<MirrorDiscoveryService> discoveryServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.seeIPServiceProvider = seeIPServiceProvider;
    this.discoveryServiceProvider = discoveryServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MirrorDiscoveryRepository get() {
    // Nothing is stored between calls, so any reuse of a repository has to come from whatever
    // wraps this factory.
    return provideInstance(seeIPServiceProvider, discoveryServiceProvider, configRepositoryProvider);
  }

  public static MirrorDiscoveryRepository provideInstance(
      Provider<SeeIPService> seeIPServiceProvider,
      Provider<MirrorDiscoveryService> discoveryServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this order on every
    // call.
    return new MirrorDiscoveryRepository(seeIPServiceProvider.get(), discoveryServiceProvider.get(), configRepositoryProvider.get());
  }

  public static MirrorDiscoveryRepository_Factory create(
      Provider<SeeIPService> seeIPServiceProvider,
      Provider<MirrorDiscoveryService> discoveryServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MirrorDiscoveryRepository_Factory(seeIPServiceProvider, discoveryServiceProvider, configRepositoryProvider);
  }

  public static MirrorDiscoveryRepository newMirrorDiscoveryRepository(
      SeeIPService seeIPService, MirrorDiscoveryService discoveryService,
      ConfigRepository configRepository) {
    return new MirrorDiscoveryRepository(seeIPService, discoveryService, configRepository);
  }
}
