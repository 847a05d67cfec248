/*
 * Builds a ChallengeService on request. The Retrofit provider is resolved, then
 * RetrofitModule.providesChallengeService$app_prodRelease is called through the static proxy,
 * which throws NullPointerException on a null result. The factory holds only the module and
 * provider, so each get() returns whatever the module produces on that call rather than a stored
 * service.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.ChallengeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesChallengeService$app_prodReleaseFactory implements Factory<ChallengeService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesChallengeService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChallengeService get() {
    return proxyProvidesChallengeService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesChallengeService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesChallengeService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static ChallengeService proxyProvidesChallengeService$app_prodRelease(
      RetrofitModule instance, Retrofit retrofit) {
    // Anything the module method throws passes straight through; only a null return is turned into
    // an exception here.
    return Preconditions.checkNotNull(instance.providesChallengeService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChallengeService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesChallengeService$app_prodRelease(module, retrofitProvider.get());
  }
}
