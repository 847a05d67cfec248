/*
 * Supplies PreWorkoutRepository instances from providers for WorkoutService,
 * WorkoutTemplateService and ListingsService. get passes the stored providers to provideInstance,
 * which reads each one once and calls the constructor. create wraps providers, and
 * newPreWorkoutRepository takes plain values.
 */
package co.solrodor.android.preworkout;

import co.solrodor.android.fitnesssession.workout.WorkoutService;
import co.solrodor.android.fitnesssession.workout.WorkoutTemplateService;
import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreWorkoutRepository_Factory implements Factory<PreWorkoutRepository> {
  /**
   * Providers are held unresolved, so each get call asks them again.
   */
  private final Provider<WorkoutService> workoutServiceProvider;

  private final Provider<WorkoutTemplateService> workoutTemplateServiceProvider;

  private final Provider<ListingsService> listingServiceProvider;

  public PreWorkoutRepository_Factory(Provider<WorkoutService> workoutServiceProvider,
      Provider<WorkoutTemplateService> workoutTemplateServiceProvider,
      Provider<ListingsService> listingServiceProvider) {
    this.workoutServiceProvider = workoutServiceProvider;
    this.workoutTemplateServiceProvider = workoutTemplateServiceProvider;
    this.listingServiceProvider = listingServiceProvider;
  }

  @Override
  public PreWorkoutRepository get() {
    // Builds a new PreWorkoutRepository on every call. Any reuse across callers has to come from
    // outside this class.
    return provideInstance(workoutServiceProvider, workoutTemplateServiceProvider, listingServiceProvider);
  }

  public static PreWorkoutRepository provideInstance(
      Provider<WorkoutService> workoutServiceProvider,
      Provider<WorkoutTemplateService> workoutTemplateServiceProvider,
      Provider<ListingsService> listingServiceProvider) {
    // Provider order matches the constructor: workout service, template service, then listings
    // service.
    return new PreWorkoutRepository(workoutServiceProvider.get(), workoutTemplateServiceProvider.get(), listingServiceProvider.get());
  }

  public static PreWorkoutRepository_Factory create(
      Provider<WorkoutService> workoutServiceProvider,
      Provider<WorkoutTemplateService> workoutTemplateServiceProvider,
      Provider<ListingsService> listingServiceProvider) {
    return new PreWorkoutRepository_Factory(workoutServiceProvider, workoutTemplateServiceProvider, listingServiceProvider);
  }

  /**
   * Takes resolved services, so callers skip the Provider lookups entirely.
   */
  public static PreWorkoutRepository newPreWorkoutRepository(WorkoutService workoutService,
      WorkoutTemplateService workoutTemplateService, ListingsService listingService) {
    return new PreWorkoutRepository(workoutService, workoutTemplateService, listingService);
  }
}
