/*
 * Builds a ProgressDetailWorkoutViewModel by passing a WorkoutRepository and a UserRepository to
 * its constructor. It then assigns the ProtoServiceManager field through
 * ProgressDetailViewModel_MembersInjector, which accepts the instance as a
 * ProgressDetailViewModel. get forwards to provideInstance, which calls each provider once per
 * call and constructs a new view model each time. newProgressDetailWorkoutViewModel stops after
 * the constructor, leaving protoServiceManager unassigned.
 */
package co.solrodor.android.progress;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDetailWorkoutViewModel_Factory implements Factory<ProgressDetailWorkoutViewModel> {
  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public ProgressDetailWorkoutViewModel_Factory(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  @Override
  public ProgressDetailWorkoutViewModel get() {
    return provideInstance(workoutRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider);
  }

  public static ProgressDetailWorkoutViewModel provideInstance(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    // The constructor runs before injectProtoServiceManager, so protoServiceManager still holds
    // its default throughout construction.
    ProgressDetailWorkoutViewModel instance = new ProgressDetailWorkoutViewModel(workoutRepositoryProvider.get(), userRepositoryProvider.get());
    ProgressDetailViewModel_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so nothing is resolved at this point.
   */
  public static ProgressDetailWorkoutViewModel_Factory create(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new ProgressDetailWorkoutViewModel_Factory(workoutRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider);
  }

  /**
   * Skips field injection. Anyone using it must call injectProtoServiceManager afterwards, or
   * protoServiceManager keeps its default.
   */
  public static ProgressDetailWorkoutViewModel newProgressDetailWorkoutViewModel(
      WorkoutRepository workoutRepository, UserRepository userRepository) {
    return new ProgressDetailWorkoutViewModel(workoutRepository, userRepository);
  }
}
