/*
 * Builds SleepModeViewModel objects from a SettingsRepository, a ProtoServiceManager and a
 * ProtoResponseSubjects. The three providers are stored at creation and read only inside
 * provideInstance. So get() builds a new view model from the objects the providers return at that
 * moment. newSleepModeViewModel takes the three objects directly and builds the same way.
 */
package co.solrodor.android.tabs.settings.core.sleepMode;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepModeViewModel_Factory implements Factory<SleepModeViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Holds the ProtoResponseSubjects provider; the dispatcher name is only the field's label, and
   * it feeds the third constructor argument.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public SleepModeViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public SleepModeViewModel get() {
    // Delegates to the static provideInstance so the instance path and the static create path
    // share one construction routine.
    return provideInstance(settingsRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider);
  }

  public static SleepModeViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Providers are read left to right in constructor order: settings repository, service manager,
    // response subjects. A provider that throws stops construction before any view model exists.
    return new SleepModeViewModel(settingsRepositoryProvider.get(), protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static SleepModeViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new SleepModeViewModel_Factory(settingsRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider);
  }

  /**
   * Uses no providers, so nothing is looked up lazily; the caller supplies all three constructor
   * arguments in this same order.
   */
  public static SleepModeViewModel newSleepModeViewModel(SettingsRepository settingsRepository,
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher) {
    return new SleepModeViewModel(settingsRepository, protoServiceManager, protoResponseDispatcher);
  }
}
