/*
 * Creates SplashViewModel instances for Dagger from providers of a user repository, a mirror Wi-Fi
 * manager and a configuration repository. The constructor stores the providers without resolving
 * them. Each get call hands them to provideInstance, which pulls one value from each and calls the
 * view-model constructor. create wraps the providers in a factory, and newSplashViewModel builds
 * directly from values the caller already holds.
 */
package co.solrodor.android.splash;

import co.solrodor.android.ConfigRepository;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.oobe.scan.MirrorWifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public SplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are resolved again on each call, so shared or fresh dependencies follow the
    // scope of their bindings.
    return provideInstance(userRepositoryProvider, mirrorWifiManagerProvider, configRepositoryProvider);
  }

  public static SplashViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Values are pulled in constructor order (user, Wi-Fi, config), and a provider that throws
    // stops construction.
    return new SplashViewModel(userRepositoryProvider.get(), mirrorWifiManagerProvider.get(), configRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SplashViewModel_Factory(userRepositoryProvider, mirrorWifiManagerProvider, configRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely and forwards the given values unchanged.
   */
  public static SplashViewModel newSplashViewModel(UserRepository userRepository,
      MirrorWifiManager mirrorWifiManager, ConfigRepository configRepository) {
    return new SplashViewModel(userRepository, mirrorWifiManager, configRepository);
  }
}
