/*
 * Supplies a ConfigService: a Retrofit is taken from the provider and passed to
 * RetrofitModule.providesConfigService$app_prodRelease by way of the static proxy. The constructor
 * and create() only store inputs, while get() and provideInstance do the work. The proxy's null
 * check means the result is either a non-null service or a NullPointerException.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesConfigService$app_prodReleaseFactory implements Factory<ConfigService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesConfigService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    return proxyProvidesConfigService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesConfigService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesConfigService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static ConfigService proxyProvidesConfigService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesConfigService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    // Unlike get(), this reads nothing from a factory, so it needs no prior create() call.
    return proxyProvidesConfigService$app_prodRelease(module, retrofitProvider.get());
  }
}
