/*
 * Builds LogOutViewModel objects from four dependencies: a UserRepository, a SettingsRepository, a
 * ProtoServiceManager and a MirrorApp. The factory keeps one Provider per dependency, and get()
 * hands them to the static provideInstance, which resolves each one and calls the constructor in
 * that fixed order. create builds a factory from Providers, while newLogOutViewModel skips
 * Providers and takes resolved values.
 */
package co.solrodor.android.tabs.home.profile;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutViewModel_Factory implements Factory<LogOutViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<MirrorApp> mirrorAppProvider;

  public LogOutViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public LogOutViewModel get() {
    // Nothing is cached: each call yields a new LogOutViewModel and queries all four Providers
    // again.
    return provideInstance(userRepositoryProvider, settingsRepositoryProvider, protoServiceManagerProvider, mirrorAppProvider);
  }

  public static LogOutViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    // The argument order follows the constructor's parameters. Because all four types differ, a
    // mismatch fails at compile time rather than passing the wrong object.
    return new LogOutViewModel(userRepositoryProvider.get(), settingsRepositoryProvider.get(), protoServiceManagerProvider.get(), mirrorAppProvider.get());
  }

  public static LogOutViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    return new LogOutViewModel_Factory(userRepositoryProvider, settingsRepositoryProvider, protoServiceManagerProvider, mirrorAppProvider);
  }

  public static LogOutViewModel newLogOutViewModel(UserRepository userRepository,
      SettingsRepository settingsRepository, ProtoServiceManager protoServiceManager,
      MirrorApp mirrorApp) {
    // Same construction as provideInstance, but with values already obtained, so no Provider is
    // consulted.
    return new LogOutViewModel(userRepository, settingsRepository, protoServiceManager, mirrorApp);
  }
}
