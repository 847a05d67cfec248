/*
 * Builds WorkoutMusicSourceViewModel instances through constructor injection from seven
 * dependencies: SettingsRepository, FeedFmManager, AppleMusicRepository, RemoteConfigRepository,
 * AnalyticsManager, SystemBridge and an AuthenticationManager from com.apple.android.sdk. The
 * factory keeps only Providers. get forwards them to provideInstance, which resolves each one and
 * passes the results by position to the constructor. create builds a factory around the Providers,
 * while newWorkoutMusicSourceViewModel accepts values that are already resolved. Nothing is
 * cached, so every get call yields a new view model.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import co.solrodor.android.SystemBridge;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.music.FeedFmManager;
import co.solrodor.android.music.model.AppleMusicRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import com.apple.android.sdk.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no resolved dependency, only Providers, so the factory itself carries no settings, music
 * or authentication state between calls.
 */
public final class WorkoutMusicSourceViewModel_Factory implements Factory<WorkoutMusicSourceViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FeedFmManager> feedFmManagerProvider;

  private final Provider<AppleMusicRepository> appleMusicRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SystemBridge> systemBridgeProvider;

  private final Provider<AuthenticationManager> appleAuthenticationManagerProvider;

  /**
   * The parameter order here, in create, in provideInstance and in newWorkoutMusicSourceViewModel
   * all follow the view model constructor; since the seven types all differ, passing two of them
   * in swapped positions fails to compile rather than mixing up values at runtime.
   */
  public WorkoutMusicSourceViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.feedFmManagerProvider = feedFmManagerProvider;
    this.appleMusicRepositoryProvider = appleMusicRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.systemBridgeProvider = systemBridgeProvider;
    this.appleAuthenticationManagerProvider = appleAuthenticationManagerProvider;
  }

  @Override
  public WorkoutMusicSourceViewModel get() {
    // get is the only instance method; it keeps nothing from the result, so calling it twice
    // resolves all seven Providers twice and returns two distinct objects.
    return provideInstance(settingsRepositoryProvider, feedFmManagerProvider, appleMusicRepositoryProvider, remoteConfigProvider, analyticsManagerProvider, systemBridgeProvider, appleAuthenticationManagerProvider);
  }

  public static WorkoutMusicSourceViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider) {
    // All seven Providers are queried during argument evaluation, left to right, before the
    // constructor runs; if one throws, for example the remote config Provider, the system bridge
    // and authentication Providers are never asked and no view model exists afterwards.
    return new WorkoutMusicSourceViewModel(settingsRepositoryProvider.get(), feedFmManagerProvider.get(), appleMusicRepositoryProvider.get(), remoteConfigProvider.get(), analyticsManagerProvider.get(), systemBridgeProvider.get(), appleAuthenticationManagerProvider.get());
  }

  public static WorkoutMusicSourceViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider) {
    return new WorkoutMusicSourceViewModel_Factory(settingsRepositoryProvider, feedFmManagerProvider, appleMusicRepositoryProvider, remoteConfigProvider, analyticsManagerProvider, systemBridgeProvider, appleAuthenticationManagerProvider);
  }

  /**
   * Bypasses Providers entirely and hands the seven values to the constructor exactly as given,
   * nulls included.
   */
  public static WorkoutMusicSourceViewModel newWorkoutMusicSourceViewModel(
      SettingsRepository settingsRepository, FeedFmManager feedFmManager,
      AppleMusicRepository appleMusicRepository, RemoteConfigRepository remoteConfig,
      AnalyticsManager analyticsManager, SystemBridge systemBridge,
      AuthenticationManager appleAuthenticationManager) {
    return new WorkoutMusicSourceViewModel(settingsRepository, feedFmManager, appleMusicRepository, remoteConfig, analyticsManager, systemBridge, appleAuthenticationManager);
  }
}
