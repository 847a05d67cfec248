/*
 * Produces an AnnouncementsService by passing a Retrofit from the stored provider to
 * RetrofitModule.providesAnnouncementService$app_prodRelease. get() and the static provideInstance
 * share one path through the static proxy. They differ only in whether the module and provider
 * come from fields or arguments. If the module returns nothing, the proxy's null check throws, so
 * callers never receive null.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.AnnouncementsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesAnnouncementService$app_prodReleaseFactory implements Factory<AnnouncementsService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesAnnouncementService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementsService get() {
    return proxyProvidesAnnouncementService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesAnnouncementService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    // Only stores its inputs; no Retrofit or service is built until get() is called.
    return new RetrofitModule_ProvidesAnnouncementService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static AnnouncementsService proxyProvidesAnnouncementService$app_prodRelease(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesAnnouncementService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnnouncementsService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesAnnouncementService$app_prodRelease(module, retrofitProvider.get());
  }
}
