/*
 * Builds SettingsViewModel objects from seven dependencies: user interaction, proto response
 * subjects, user, household, HR manager, socket manager and settings repository. The constructor
 * only stores their providers. Each get() goes through provideInstance, which resolves them in
 * that fixed order and calls the view-model constructor. newSettingsViewModel takes already
 * resolved values in the same order.
 */
package co.solrodor.android.tabs.settings;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.tabs.settings.household.HouseholdRepository;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  /**
   * Despite its name, this holds a ProtoResponseSubjects provider. It is the same type
   * MirrorUpdateCheckViewModel_Factory takes, and passes second here.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores the seven providers without reading any, so no dependency is created while the factory
   * is wired.
   */
  public SettingsViewModel_Factory(Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<HRManager> hrManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call asks every provider again and returns a new view model.
    return provideInstance(userInteractionRepositoryProvider, protoResponseDispatcherProvider, userRepositoryProvider, householdRepositoryProvider, hrManagerProvider, mirrorSocketManagerProvider, settingsRepositoryProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<HRManager> hrManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // The providers are resolved left to right, from user interaction to settings repository. An
    // exception from one means the later ones are never asked. Any new dependency must be added
    // here, in both parameter lists and in the constructor, keeping the same order.
    return new SettingsViewModel(userInteractionRepositoryProvider.get(), protoResponseDispatcherProvider.get(), userRepositoryProvider.get(), householdRepositoryProvider.get(), hrManagerProvider.get(), mirrorSocketManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<HRManager> hrManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // A static alias for the constructor; the providers stay unread until get().
    return new SettingsViewModel_Factory(userInteractionRepositoryProvider, protoResponseDispatcherProvider, userRepositoryProvider, householdRepositoryProvider, hrManagerProvider, mirrorSocketManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Takes resolved values in the constructor's order, with no providers involved.
   */
  public static SettingsViewModel newSettingsViewModel(
      UserInteractionRepository userInteractionRepository,
      ProtoResponseSubjects protoResponseSubjects, UserRepository userRepository,
      HouseholdRepository householdRepository, HRManager hrManager,
      MirrorSocketManager mirrorSocketManager, SettingsRepository settingsRepository) {
    return new SettingsViewModel(userInteractionRepository, protoResponseSubjects, userRepository, householdRepository, hrManager, mirrorSocketManager, settingsRepository);
  }
}
