/*
 * Lets Dagger obtain an AppleMusicApi by calling the module's provideAppleMusicApi$app_prodRelease
 * with a Retrofit from the stored provider. The module instance is fixed at construction and
 * reused, while the Retrofit is resolved anew on each get().
 */
package co.solrodor.android.dagger;

import co.solrodor.android.music.AppleMusicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppleMusicNetworkModule_ProvideAppleMusicApi$app_prodReleaseFactory implements Factory<AppleMusicApi> {
  private final AppleMusicNetworkModule module;

  /**
   * Source of the Retrofit passed to the module; it is read only inside provideInstance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppleMusicNetworkModule_ProvideAppleMusicApi$app_prodReleaseFactory(
      AppleMusicNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppleMusicApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AppleMusicApi provideInstance(AppleMusicNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideAppleMusicApi$app_prodRelease(module, retrofitProvider.get());
  }

  public static AppleMusicNetworkModule_ProvideAppleMusicApi$app_prodReleaseFactory create(
      AppleMusicNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AppleMusicNetworkModule_ProvideAppleMusicApi$app_prodReleaseFactory(module, retrofitProvider);
  }

  /**
   * Throws a NullPointerException carrying the quoted message if the module yields null, so
   * callers of get() never receive a null API.
   */
  public static AppleMusicApi proxyProvideAppleMusicApi$app_prodRelease(
      AppleMusicNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAppleMusicApi$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
