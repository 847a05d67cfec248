/*
 * Creates WorkoutRepository objects around a WorkoutService taken from a single provider. get
 * resolves the provider and constructs a new repository on every call. newWorkoutRepository wraps
 * a service the caller already holds.
 */
package co.solrodor.android.postworkout;

import co.solrodor.android.fitnesssession.workout.WorkoutService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutRepository_Factory implements Factory<WorkoutRepository> {
  private final Provider<WorkoutService> workoutServiceProvider;

  public WorkoutRepository_Factory(Provider<WorkoutService> workoutServiceProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
  }

  @Override
  public WorkoutRepository get() {
    return provideInstance(workoutServiceProvider);
  }

  public static WorkoutRepository provideInstance(Provider<WorkoutService> workoutServiceProvider) {
    // The service provider is called once per repository built, never when the factory is created.
    return new WorkoutRepository(workoutServiceProvider.get());
  }

  public static WorkoutRepository_Factory create(
      Provider<WorkoutService> workoutServiceProvider) {
    return new WorkoutRepository_Factory(workoutServiceProvider);
  }

  public static WorkoutRepository newWorkoutRepository(WorkoutService workoutService) {
    return new WorkoutRepository(workoutService);
  }
}
