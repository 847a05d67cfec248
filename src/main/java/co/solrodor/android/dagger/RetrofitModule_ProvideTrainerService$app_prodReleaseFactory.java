/*
 * Hands out a TrainerService made by RetrofitModule.provideTrainerService$app_prodRelease from a
 * Retrofit. The constructor stores the module and the Retrofit provider. get() and provideInstance
 * then resolve the provider and call the static proxy, which throws NullPointerException if the
 * module gives back null.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.trainer.TrainerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideTrainerService$app_prodReleaseFactory implements Factory<TrainerService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTrainerService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainerService get() {
    return proxyProvideTrainerService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideTrainerService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTrainerService$app_prodReleaseFactory(module, retrofitProvider);
  }

  /**
   * Being static, it lets code that already holds a module and a ready Retrofit obtain the service
   * directly, with no factory or provider in between.
   */
  public static TrainerService proxyProvideTrainerService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTrainerService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrainerService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideTrainerService$app_prodRelease(module, retrofitProvider.get());
  }
}
