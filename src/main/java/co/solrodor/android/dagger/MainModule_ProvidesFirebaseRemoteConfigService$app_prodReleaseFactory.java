/*
 * Assembles an FrcService by calling
 * MainModule.providesFirebaseRemoteConfigService$app_prodRelease with a UserRepository provider, a
 * FirebaseRemoteConfig and a FirebaseAnalytics. get() goes to provideInstance, which resolves the
 * remote config and analytics providers but passes the UserRepository provider through unresolved.
 * provideInstance then calls the proxy, which calls the module and null-checks the result. The
 * module method therefore decides when, or whether, a UserRepository is looked up; the factory
 * never calls userRepositoryProvider.get() itself.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.config.FrcService;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesFirebaseRemoteConfigService$app_prodReleaseFactory implements Factory<FrcService> {
  private final MainModule module;

  /**
   * Kept as a Provider all the way into the module method, so this factory's get() does not by
   * itself look up a UserRepository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MainModule_ProvidesFirebaseRemoteConfigService$app_prodReleaseFactory(MainModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FrcService get() {
    return provideInstance(module, userRepositoryProvider, remoteConfigProvider, firebaseAnalyticsProvider);
  }

  public static FrcService provideInstance(MainModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Java evaluates arguments left to right, so the remote config is resolved before analytics;
    // if either lookup throws, the module method is not called.
    return proxyProvidesFirebaseRemoteConfigService$app_prodRelease(module, userRepositoryProvider, remoteConfigProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static MainModule_ProvidesFirebaseRemoteConfigService$app_prodReleaseFactory create(
      MainModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MainModule_ProvidesFirebaseRemoteConfigService$app_prodReleaseFactory(module, userRepositoryProvider, remoteConfigProvider, firebaseAnalyticsProvider);
  }

  public static FrcService proxyProvidesFirebaseRemoteConfigService$app_prodRelease(
      MainModule instance, Provider<UserRepository> userRepositoryProvider,
      FirebaseRemoteConfig remoteConfig, FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteConfigService$app_prodRelease(userRepositoryProvider, remoteConfig, firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
