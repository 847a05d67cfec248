/*
 * Creates WorkoutCameraPopoverViewModel instances from one UserInteractionRepository provider:
 * get() calls provideInstance, which reads the provider once and constructs a new view model with
 * the result.
 */
package co.solrodor.android.fitnesssession.workout;

import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutCameraPopoverViewModel_Factory implements Factory<WorkoutCameraPopoverViewModel> {
  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  public WorkoutCameraPopoverViewModel_Factory(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
  }

  @Override
  public WorkoutCameraPopoverViewModel get() {
    return provideInstance(userInteractionRepositoryProvider);
  }

  public static WorkoutCameraPopoverViewModel provideInstance(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    return new WorkoutCameraPopoverViewModel(userInteractionRepositoryProvider.get());
  }

  // Only stores the provider. The repository is not read until get() is called, so create can run
  // before the repository is available.
  public static WorkoutCameraPopoverViewModel_Factory create(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    return new WorkoutCameraPopoverViewModel_Factory(userInteractionRepositoryProvider);
  }

  public static WorkoutCameraPopoverViewModel newWorkoutCameraPopoverViewModel(
      UserInteractionRepository userInteractionRepository) {
    // Skips providers entirely, for callers that already hold the repository.
    return new WorkoutCameraPopoverViewModel(userInteractionRepository);
  }
}
