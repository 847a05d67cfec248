/*
 * Yields a CollectionsService built by RetrofitModule.provideCollectionsService$app_prodRelease
 * from a Retrofit pulled out of the injected provider. create() and the constructor only store the
 * module and provider. The work happens on get() or the static provideInstance, both of which
 * route through the static proxy.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.CollectionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideCollectionsService$app_prodReleaseFactory implements Factory<CollectionsService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideCollectionsService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CollectionsService get() {
    return proxyProvideCollectionsService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideCollectionsService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideCollectionsService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static CollectionsService proxyProvideCollectionsService$app_prodRelease(
      RetrofitModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // CollectionsService handed out here is never null.
    return Preconditions.checkNotNull(instance.provideCollectionsService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CollectionsService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideCollectionsService$app_prodRelease(module, retrofitProvider.get());
  }
}
