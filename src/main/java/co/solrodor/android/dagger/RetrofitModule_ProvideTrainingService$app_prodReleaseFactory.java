/*
 * Creates a TrainingService via RetrofitModule.provideTrainingService$app_prodRelease, feeding it
 * the Retrofit that the stored provider returns. Both get() and the static provideInstance resolve
 * that provider first and then go through the static proxy, so the null check applies on every
 * path. This class stores only its inputs, so each call reaches the module afresh.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.TrainingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideTrainingService$app_prodReleaseFactory implements Factory<TrainingService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideTrainingService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainingService get() {
    // If the provider throws, the module method is never called and the exception reaches the
    // caller unchanged.
    return proxyProvideTrainingService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideTrainingService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideTrainingService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static TrainingService proxyProvideTrainingService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTrainingService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TrainingService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideTrainingService$app_prodRelease(module, retrofitProvider.get());
  }
}
