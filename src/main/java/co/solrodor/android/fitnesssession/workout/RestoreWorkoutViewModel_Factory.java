/*
 * Builds RestoreWorkoutViewModel instances from three dependency providers. get() delegates to the
 * static provideInstance, which pulls one value from each provider and passes them to the view
 * model's constructor. create wraps the providers in a factory, and newRestoreWorkoutViewModel
 * constructs directly from values already in hand. The providers sit in final fields set once by
 * the constructor, so one factory always draws from the same three sources.
 */
package co.solrodor.android.fitnesssession.workout;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestoreWorkoutViewModel_Factory implements Factory<RestoreWorkoutViewModel> {
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RestoreWorkoutViewModel_Factory(
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RestoreWorkoutViewModel get() {
    // Each call builds a new view model. Whether the dependencies are shared between view models
    // depends only on what the providers themselves return.
    return provideInstance(protoResponseDispatcherProvider, workoutRepositoryProvider, userRepositoryProvider);
  }

  public static RestoreWorkoutViewModel provideInstance(
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java evaluates the arguments left to right, so the providers are queried in order:
    // dispatcher, workout repository, then user repository. If one throws, the later ones are not
    // queried and no view model is created.
    return new RestoreWorkoutViewModel(protoResponseDispatcherProvider.get(), workoutRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RestoreWorkoutViewModel_Factory create(
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RestoreWorkoutViewModel_Factory(protoResponseDispatcherProvider, workoutRepositoryProvider, userRepositoryProvider);
  }

  public static RestoreWorkoutViewModel newRestoreWorkoutViewModel(
      ProtoResponseSubjects protoResponseDispatcher, WorkoutRepository workoutRepository,
      UserRepository userRepository) {
    return new RestoreWorkoutViewModel(protoResponseDispatcher, workoutRepository, userRepository);
  }
}
