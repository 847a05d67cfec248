/*
 * Builds EventsDefaultProperties from four dependencies: settings, the user repository, the mirror
 * socket manager and the device helper. The factory keeps a Provider for each one. Every get call
 * asks each Provider for its value in that fixed order and passes the results to the constructor,
 * so each call yields a new EventsDefaultProperties. Whether those dependencies are shared or
 * fresh is decided by the Providers, not here. newEventsDefaultProperties skips the Providers for
 * callers that already hold the four objects.
 */
package co.solrodor.android.analytics.properties;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.DeviceHelper;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsDefaultProperties_Factory implements Factory<EventsDefaultProperties> {
  /**
   * Providers are stored rather than resolved, so no dependency is looked up until get runs.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<DeviceHelper> deviceHelperProvider;

  public EventsDefaultProperties_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  @Override
  public EventsDefaultProperties get() {
    return provideInstance(settingsRepositoryProvider, userRepositoryProvider, mirrorSocketManagerProvider, deviceHelperProvider);
  }

  public static EventsDefaultProperties provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // The argument order must match the EventsDefaultProperties constructor. The Providers are
    // resolved left to right, so if one throws, the later ones are never asked and no object is
    // built.
    return new EventsDefaultProperties(settingsRepositoryProvider.get(), userRepositoryProvider.get(), mirrorSocketManagerProvider.get(), deviceHelperProvider.get());
  }

  public static EventsDefaultProperties_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<DeviceHelper> deviceHelperProvider) {
    // Each create call makes a new factory around the given Providers; nothing is cached at this
    // level.
    return new EventsDefaultProperties_Factory(settingsRepositoryProvider, userRepositoryProvider, mirrorSocketManagerProvider, deviceHelperProvider);
  }

  public static EventsDefaultProperties newEventsDefaultProperties(
      SettingsRepository settingsRepository, UserRepository userRepository,
      MirrorSocketManager mirrorSocketManager, DeviceHelper deviceHelper) {
    return new EventsDefaultProperties(settingsRepository, userRepository, mirrorSocketManager, deviceHelper);
  }
}
