/*
 * Builds UserRepository objects from seven dependencies: the user web service, settings, the
 * challenge repository, Firebase Crashlytics, the Iterable API client, a shared preferences
 * manager and SeeIPService. The factory stores one Provider per dependency. get passes them to
 * provideInstance, which resolves each in that order and calls the constructor, yielding a new
 * UserRepository per call. newUserRepository takes the seven objects already resolved, for callers
 * that build the repository by hand.
 */
package co.solrodor.android.auth;

import co.solrodor.android.network.API.UserService;
import co.solrodor.android.oobe.scan.SeeIPService;
import co.solrodor.android.sharedPreferences.SharedPreferencesManager;
import co.solrodor.android.tabs.progress.ChallengeRepository;
import co.solrodor.android.util.SettingsRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.iterable.iterableapi.IterableApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  /**
   * Supplies the IterableApi client, the fifth constructor argument.
   */
  private final Provider<IterableApi> iterableAPiProvider;

  private final Provider<SharedPreferencesManager> prefsManagerProvider;

  private final Provider<SeeIPService> seeIPServiceProvider;

  /**
   * The parameter order here, in create, in provideInstance and in newUserRepository is the
   * seven-slot order the UserRepository constructor expects. Keep all four lists in step when a
   * dependency is added or removed.
   */
  public UserRepository_Factory(Provider<UserService> userServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<IterableApi> iterableAPiProvider,
      Provider<SharedPreferencesManager> prefsManagerProvider,
      Provider<SeeIPService> seeIPServiceProvider) {
    this.userServiceProvider = userServiceProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.iterableAPiProvider = iterableAPiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.seeIPServiceProvider = seeIPServiceProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(userServiceProvider, settingsRepositoryProvider, challengeRepositoryProvider, firebaseCrashlyticsProvider, iterableAPiProvider, prefsManagerProvider, seeIPServiceProvider);
  }

  public static UserRepository provideInstance(Provider<UserService> userServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<IterableApi> iterableAPiProvider,
      Provider<SharedPreferencesManager> prefsManagerProvider,
      Provider<SeeIPService> seeIPServiceProvider) {
    // All seven Providers are resolved before the constructor runs. If any of them throws, such as
    // one building Crashlytics or the Iterable client, no UserRepository is created and the later
    // Providers are not asked.
    return new UserRepository(userServiceProvider.get(), settingsRepositoryProvider.get(), challengeRepositoryProvider.get(), firebaseCrashlyticsProvider.get(), iterableAPiProvider.get(), prefsManagerProvider.get(), seeIPServiceProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserService> userServiceProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<IterableApi> iterableAPiProvider,
      Provider<SharedPreferencesManager> prefsManagerProvider,
      Provider<SeeIPService> seeIPServiceProvider) {
    // create only stores the Providers; nothing is resolved until get runs.
    return new UserRepository_Factory(userServiceProvider, settingsRepositoryProvider, challengeRepositoryProvider, firebaseCrashlyticsProvider, iterableAPiProvider, prefsManagerProvider, seeIPServiceProvider);
  }

  public static UserRepository newUserRepository(UserService userService,
      SettingsRepository settingsRepository, ChallengeRepository challengeRepository,
      FirebaseCrashlytics firebaseCrashlytics, IterableApi iterableApi,
      SharedPreferencesManager sharedPreferencesManager, SeeIPService seeIPService) {
    return new UserRepository(userService, settingsRepository, challengeRepository, firebaseCrashlytics, iterableApi, sharedPreferencesManager, seeIPService);
  }
}
