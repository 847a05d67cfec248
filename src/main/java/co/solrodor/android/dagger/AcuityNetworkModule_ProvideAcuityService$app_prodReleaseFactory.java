/*
 * Exposes the module method provideAcuityService$app_prodRelease as a Dagger
 * Factory<AcuityService>. get() pulls a Retrofit from its provider and hands it to the module
 * instance held since construction. It then checks that the result is not null.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.training.booking.services.acuity.AcuityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AcuityNetworkModule_ProvideAcuityService$app_prodReleaseFactory implements Factory<AcuityService> {
  /**
   * Module instance whose method builds the service; the same instance is used by every get()
   * call.
   */
  private final AcuityNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AcuityNetworkModule_ProvideAcuityService$app_prodReleaseFactory(
      AcuityNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AcuityService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AcuityService provideInstance(AcuityNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideAcuityService$app_prodRelease(module, retrofitProvider.get());
  }

  public static AcuityNetworkModule_ProvideAcuityService$app_prodReleaseFactory create(
      AcuityNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new AcuityNetworkModule_ProvideAcuityService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static AcuityService proxyProvideAcuityService$app_prodRelease(
      AcuityNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAcuityService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
