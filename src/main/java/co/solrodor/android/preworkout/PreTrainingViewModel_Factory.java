/*
 * Supplies PreTrainingViewModel instances from eight providers: StringResourceResolver, the proto
 * service manager and response subjects, HRManager, the training, user and settings repositories,
 * and AnalyticsManager. get forwards the stored providers to provideInstance, which reads each one
 * once and hands the values to the constructor in a fixed order. create builds the factory itself,
 * and newPreTrainingViewModel takes ready-made values.
 */
package co.solrodor.android.preworkout;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreTrainingViewModel_Factory implements Factory<PreTrainingViewModel> {
  /**
   * The providers are kept rather than their values, so dependencies are resolved on each get call
   * and not when the factory is built.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<ProtoResponseSubjects> protoResponseSubjectsProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PreTrainingViewModel_Factory(Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<HRManager> hrManagerProvider, Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Stores the providers unchanged; nothing is resolved until get runs.
    this.resourcesProvider = resourcesProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseSubjectsProvider = protoResponseSubjectsProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PreTrainingViewModel get() {
    // Nothing is cached here, so every get call ends in a new PreTrainingViewModel constructor
    // call.
    return provideInstance(resourcesProvider, protoServiceManagerProvider,
        protoResponseSubjectsProvider, hrManagerProvider, trainingRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static PreTrainingViewModel provideInstance(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<HRManager> hrManagerProvider, Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Argument order must match the PreTrainingViewModel constructor. All eight types differ, so a
    // swap fails to compile, but reordering the constructor means updating this call, create and
    // newPreTrainingViewModel together.
    return new PreTrainingViewModel(resourcesProvider.get(), protoServiceManagerProvider.get(),
        protoResponseSubjectsProvider.get(), hrManagerProvider.get(), trainingRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static PreTrainingViewModel_Factory create(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<HRManager> hrManagerProvider, Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Returns a new factory on each call without checking for null. A null provider only fails
    // later, with a NullPointerException, when provideInstance calls get on it.
    return new PreTrainingViewModel_Factory(resourcesProvider, protoServiceManagerProvider, protoResponseSubjectsProvider, hrManagerProvider, trainingRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Serves callers that already hold every dependency. The parameter named resourcesProvider is a
   * StringResourceResolver value, not a Provider, and is passed straight through.
   */
  public static PreTrainingViewModel newPreTrainingViewModel(StringResourceResolver resourcesProvider,
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseSubjects,
      HRManager hrManager, TrainingRepository trainingRepository, UserRepository userRepository,
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager) {
    return new PreTrainingViewModel(resourcesProvider, protoServiceManager, protoResponseSubjects, hrManager, trainingRepository, userRepository, settingsRepository, analyticsManager);
  }
}
