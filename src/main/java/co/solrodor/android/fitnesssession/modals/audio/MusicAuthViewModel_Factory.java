/*
 * Builds MusicAuthViewModel instances from an AuthenticationManager of com.apple.android.sdk, the
 * settings repository and the SystemBridge. get passes the stored Providers to provideInstance,
 * which resolves them in that order and calls the constructor. create only wraps the Providers,
 * and newMusicAuthViewModel skips Providers for callers holding the values. No instance is cached,
 * so two get calls yield two distinct view models.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import co.solrodor.android.SystemBridge;
import co.solrodor.android.util.SettingsRepository;

import com.apple.android.sdk.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicAuthViewModel_Factory implements Factory<MusicAuthViewModel> {
  private final Provider<AuthenticationManager> appleAuthenticationManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SystemBridge> systemBridgeProvider;

  public MusicAuthViewModel_Factory(
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SystemBridge> systemBridgeProvider) {
    this.appleAuthenticationManagerProvider = appleAuthenticationManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.systemBridgeProvider = systemBridgeProvider;
  }

  @Override
  public MusicAuthViewModel get() {
    return provideInstance(appleAuthenticationManagerProvider, settingsRepositoryProvider, systemBridgeProvider);
  }

  public static MusicAuthViewModel provideInstance(
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SystemBridge> systemBridgeProvider) {
    // Arguments are resolved left to right, so the authentication manager's Provider runs first;
    // if any Provider throws, no view model is created and the later Providers are not queried.
    return new MusicAuthViewModel(appleAuthenticationManagerProvider.get(), settingsRepositoryProvider.get(), systemBridgeProvider.get());
  }

  public static MusicAuthViewModel_Factory create(
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SystemBridge> systemBridgeProvider) {
    return new MusicAuthViewModel_Factory(appleAuthenticationManagerProvider, settingsRepositoryProvider, systemBridgeProvider);
  }

  /**
   * Passes the three values straight to the constructor, nulls included, without any check.
   */
  public static MusicAuthViewModel newMusicAuthViewModel(
      AuthenticationManager appleAuthenticationManager, SettingsRepository settingsRepository,
      SystemBridge systemBridge) {
    return new MusicAuthViewModel(appleAuthenticationManager, settingsRepository, systemBridge);
  }
}
