/*
 * Yields an ActivityService from RetrofitModule.providesActivityService$app_prodRelease, given a
 * Retrofit taken from the injected provider. Construction only records the module and provider.
 * The Retrofit is looked up on each get() or provideInstance call, and the static proxy turns a
 * null service into a NullPointerException.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.ActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesActivityService$app_prodReleaseFactory implements Factory<ActivityService> {
  private final RetrofitModule module;

  /**
   * Held as a provider rather than a Retrofit value, so the lookup waits until get() runs instead
   * of happening when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesActivityService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivityService get() {
    return proxyProvidesActivityService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesActivityService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesActivityService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static ActivityService proxyProvidesActivityService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesActivityService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesActivityService$app_prodRelease(module, retrofitProvider.get());
  }
}
