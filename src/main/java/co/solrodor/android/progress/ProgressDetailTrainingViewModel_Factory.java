/*
 * Builds a ProgressDetailTrainingViewModel in two steps. First the constructor receives a
 * TrainingRepository and a UserRepository, then the ProtoServiceManager field is assigned through
 * ProgressDetailViewModel_MembersInjector, since the view model is passed where a
 * ProgressDetailViewModel is expected. get delegates to provideInstance, which calls each provider
 * once and runs new every time, so each get returns a fresh view model.
 * newProgressDetailTrainingViewModel only runs the constructor and leaves protoServiceManager
 * unset.
 */
package co.solrodor.android.progress;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.training.TrainingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDetailTrainingViewModel_Factory implements Factory<ProgressDetailTrainingViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public ProgressDetailTrainingViewModel_Factory(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  @Override
  public ProgressDetailTrainingViewModel get() {
    return provideInstance(trainingRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider);
  }

  public static ProgressDetailTrainingViewModel provideInstance(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    // The field is assigned only after construction, so the constructor runs while
    // protoServiceManager still holds its default value.
    ProgressDetailTrainingViewModel instance = new ProgressDetailTrainingViewModel(trainingRepositoryProvider.get(), userRepositoryProvider.get());
    ProgressDetailViewModel_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers. No view model is built until get or provideInstance is called.
   */
  public static ProgressDetailTrainingViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new ProgressDetailTrainingViewModel_Factory(trainingRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider);
  }

  /**
   * Calls only the constructor. Callers must assign protoServiceManager themselves, for example
   * with injectProtoServiceManager, or the field keeps its default.
   */
  public static ProgressDetailTrainingViewModel newProgressDetailTrainingViewModel(
      TrainingRepository trainingRepository, UserRepository userRepository) {
    return new ProgressDetailTrainingViewModel(trainingRepository, userRepository);
  }
}
