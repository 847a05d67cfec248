/*
 * Builds MirrorHttpInterceptor objects for Dagger from a FirebaseCrashlytics provider and a
 * SettingsRepository provider. get() hands both providers to the static provideInstance, which
 * draws one value from each and calls the constructor with crashlytics first and settings second.
 * create wraps the providers in a factory, and newMirrorHttpInterceptor skips the providers when
 * the caller already holds both values.
 */
package co.solrodor.android.network;

import co.solrodor.android.util.SettingsRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorHttpInterceptor_Factory implements Factory<MirrorHttpInterceptor> {
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public MirrorHttpInterceptor_Factory(Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public MirrorHttpInterceptor get() {
    return provideInstance(firebaseCrashlyticsProvider, settingsRepositoryProvider);
  }

  public static MirrorHttpInterceptor provideInstance(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // A new interceptor is constructed on every call. Whether the two arguments are shared between
    // calls depends only on what the providers return.
    return new MirrorHttpInterceptor(firebaseCrashlyticsProvider.get(), settingsRepositoryProvider.get());
  }

  public static MirrorHttpInterceptor_Factory create(
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new MirrorHttpInterceptor_Factory(firebaseCrashlyticsProvider, settingsRepositoryProvider);
  }

  public static MirrorHttpInterceptor newMirrorHttpInterceptor(
      FirebaseCrashlytics firebaseCrashlytics, SettingsRepository settingsRepository) {
    return new MirrorHttpInterceptor(firebaseCrashlytics, settingsRepository);
  }
}
