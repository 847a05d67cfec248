/*
 * Supplies a WorkoutService by asking the Retrofit provider for an instance and passing it to
 * RetrofitModule.provideWorkoutService$app_prodRelease. get() uses the module and provider held in
 * fields, provideInstance takes them as parameters, and create() just builds the factory. Every
 * path ends in the static proxy, which refuses a null service.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.fitnesssession.workout.WorkoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideWorkoutService$app_prodReleaseFactory implements Factory<WorkoutService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideWorkoutService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkoutService get() {
    return proxyProvideWorkoutService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideWorkoutService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideWorkoutService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static WorkoutService proxyProvideWorkoutService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    // checkNotNull returns its argument unchanged when it is not null, so the service comes back
    // exactly as the module built it.
    return Preconditions.checkNotNull(instance.provideWorkoutService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WorkoutService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideWorkoutService$app_prodRelease(module, retrofitProvider.get());
  }
}
