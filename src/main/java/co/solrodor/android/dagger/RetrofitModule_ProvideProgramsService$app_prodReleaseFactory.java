/*
 * Produces a ProgramsService. get() fetches a Retrofit from the stored provider and passes it,
 * with the stored module, to the static proxy, which calls
 * RetrofitModule.provideProgramsService$app_prodRelease and checks the result. provideInstance
 * does the same with the module and provider passed as arguments, and create() merely wraps them
 * in a new factory.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.ProgramsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideProgramsService$app_prodReleaseFactory implements Factory<ProgramsService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideProgramsService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProgramsService get() {
    // No result is kept, so every get() both asks the provider for a Retrofit and invokes the
    // module method anew.
    return proxyProvideProgramsService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideProgramsService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideProgramsService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static ProgramsService proxyProvideProgramsService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideProgramsService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProgramsService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideProgramsService$app_prodRelease(module, retrofitProvider.get());
  }
}
