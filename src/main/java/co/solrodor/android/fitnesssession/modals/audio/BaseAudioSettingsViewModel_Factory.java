/*
 * Builds BaseAudioSettingsViewModel instances through constructor injection. get hands the stored
 * Providers to provideInstance, which resolves the settings repository, the proto response
 * subjects and the analytics manager, in that order, and passes them by position to the
 * constructor. create wraps the Providers in a factory, while newBaseAudioSettingsViewModel takes
 * values already resolved. Nothing is cached, so every get call constructs a new view model.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseAudioSettingsViewModel_Factory implements Factory<BaseAudioSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseAudioSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BaseAudioSettingsViewModel get() {
    // Delegating means get and any direct caller of provideInstance resolve the dependencies in
    // the same order.
    return provideInstance(settingsRepositoryProvider, protoResponseDispatcherProvider, analyticsManagerProvider);
  }

  public static BaseAudioSettingsViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Java evaluates the arguments left to right, so if one Provider throws, the later ones are
    // not queried and no view model is created.
    return new BaseAudioSettingsViewModel(settingsRepositoryProvider.get(), protoResponseDispatcherProvider.get(), analyticsManagerProvider.get());
  }

  public static BaseAudioSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseAudioSettingsViewModel_Factory(settingsRepositoryProvider, protoResponseDispatcherProvider, analyticsManagerProvider);
  }

  /**
   * For callers that already hold the three dependencies; no Provider is involved, and nothing is
   * checked for null before the constructor runs.
   */
  public static BaseAudioSettingsViewModel newBaseAudioSettingsViewModel(
      SettingsRepository settingsRepository, ProtoResponseSubjects protoResponseDispatcher,
      AnalyticsManager analyticsManager) {
    return new BaseAudioSettingsViewModel(settingsRepository, protoResponseDispatcher, analyticsManager);
  }
}
