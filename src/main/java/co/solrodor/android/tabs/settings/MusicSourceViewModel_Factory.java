/*
 * Builds MusicSourceViewModel objects from eight dependencies: settings, remote config, analytics,
 * an AuthenticationManager from the imported authentication SDK, the item model factory, the
 * socket manager, a SystemBridge, and an AppleMusicRepository. The constructor only stores the
 * eight providers. get() passes them all to provideInstance, which resolves each one in
 * declaration order and calls the view-model constructor. newMusicSourceViewModel does the same
 * with values already resolved.
 */
package co.solrodor.android.tabs.settings;

import co.solrodor.android.SystemBridge;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.music.model.AppleMusicRepository;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemModelFactory;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import com.apple.android.sdk.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicSourceViewModel_Factory implements Factory<MusicSourceViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies the RemoteConfigRepository that becomes the constructor's second argument.
   */
  private final Provider<RemoteConfigRepository> remoteConfigProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The AuthenticationManager here is the type imported from the
   * com.apple.android.sdk.authentication package and is passed fourth.
   */
  private final Provider<AuthenticationManager> appleAuthenticationManagerProvider;

  /**
   * The same item model factory type is injected into MusicSourceFragment, so the view model and
   * the fragment can share a factory if the binding gives one instance.
   */
  private final Provider<MusicSourceItemModelFactory> modelFactoryProvider;

  private final Provider<MirrorSocketManager> socketManagerProvider;

  private final Provider<SystemBridge> systemBridgeProvider;

  private final Provider<AppleMusicRepository> appleMusicRepositoryProvider;

  /**
   * Only stores the providers. No dependency is created until get() or provideInstance runs, so
   * building this factory has no side effects.
   */
  public MusicSourceViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<MusicSourceItemModelFactory> modelFactoryProvider,
      Provider<MirrorSocketManager> socketManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appleAuthenticationManagerProvider = appleAuthenticationManagerProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.systemBridgeProvider = systemBridgeProvider;
    this.appleMusicRepositoryProvider = appleMusicRepositoryProvider;
  }

  @Override
  public MusicSourceViewModel get() {
    // Every call asks all eight providers again and returns a new view model.
    return provideInstance(settingsRepositoryProvider, remoteConfigProvider, analyticsManagerProvider, appleAuthenticationManagerProvider, modelFactoryProvider, socketManagerProvider, systemBridgeProvider, appleMusicRepositoryProvider);
  }

  public static MusicSourceViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<MusicSourceItemModelFactory> modelFactoryProvider,
      Provider<MirrorSocketManager> socketManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider) {
    // The providers are resolved left to right, from settings repository to Apple music
    // repository. If any get() throws, the later providers are never asked and no view model is
    // made. Adding a dependency means changing this call, both parameter lists, and the
    // constructor in the same order.
    return new MusicSourceViewModel(settingsRepositoryProvider.get(), remoteConfigProvider.get(), analyticsManagerProvider.get(), appleAuthenticationManagerProvider.get(), modelFactoryProvider.get(), socketManagerProvider.get(), systemBridgeProvider.get(), appleMusicRepositoryProvider.get());
  }

  public static MusicSourceViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthenticationManager> appleAuthenticationManagerProvider,
      Provider<MusicSourceItemModelFactory> modelFactoryProvider,
      Provider<MirrorSocketManager> socketManagerProvider,
      Provider<SystemBridge> systemBridgeProvider,
      Provider<AppleMusicRepository> appleMusicRepositoryProvider) {
    // create is a thin alias for the constructor, kept static so callers need no instance.
    return new MusicSourceViewModel_Factory(settingsRepositoryProvider, remoteConfigProvider, analyticsManagerProvider, appleAuthenticationManagerProvider, modelFactoryProvider, socketManagerProvider, systemBridgeProvider, appleMusicRepositoryProvider);
  }

  /**
   * Bypasses providers entirely. The caller is responsible for passing each value in the
   * constructor's order.
   */
  public static MusicSourceViewModel newMusicSourceViewModel(
      SettingsRepository settingsRepository, RemoteConfigRepository remoteConfigRepository,
      AnalyticsManager analyticsManager, AuthenticationManager appleAuthenticationManager,
      MusicSourceItemModelFactory modelFactory, MirrorSocketManager socketManager,
      SystemBridge systemBridge, AppleMusicRepository appleMusicRepository) {
    return new MusicSourceViewModel(settingsRepository, remoteConfigRepository, analyticsManager, appleAuthenticationManager, modelFactory, socketManager, systemBridge, appleMusicRepository);
  }
}
