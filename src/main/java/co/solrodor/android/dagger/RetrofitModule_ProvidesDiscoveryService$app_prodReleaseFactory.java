/*
 * Produces a MirrorDiscoveryService by feeding the Retrofit from the stored provider into
 * RetrofitModule.providesDiscoveryService$app_prodRelease. get() and provideInstance both resolve
 * the provider and call the static proxy, which throws rather than return null. Nothing is cached,
 * so each get() invokes the module method again.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.oobe.scan.MirrorDiscoveryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesDiscoveryService$app_prodReleaseFactory implements Factory<MirrorDiscoveryService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesDiscoveryService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MirrorDiscoveryService get() {
    return proxyProvidesDiscoveryService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesDiscoveryService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesDiscoveryService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static MirrorDiscoveryService proxyProvidesDiscoveryService$app_prodRelease(
      RetrofitModule instance, Retrofit retrofit) {
    // A non-null value from the module method reaches callers unchanged; a null return ends the
    // call with NullPointerException.
    return Preconditions.checkNotNull(instance.providesDiscoveryService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MirrorDiscoveryService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesDiscoveryService$app_prodRelease(module, retrofitProvider.get());
  }
}
