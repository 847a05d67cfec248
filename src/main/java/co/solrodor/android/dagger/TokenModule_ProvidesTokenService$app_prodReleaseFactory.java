/*
 * Supplies a TokenService by passing a Retrofit, taken from retrofitProvider, to TokenModule's
 * providesTokenService$app_prodRelease. get() forwards through provideInstance to the static
 * proxy, which throws if the module returns null. Each request resolves a Retrofit and calls the
 * module again.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.API.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TokenModule_ProvidesTokenService$app_prodReleaseFactory implements Factory<TokenService> {
  private final TokenModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TokenModule_ProvidesTokenService$app_prodReleaseFactory(TokenModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TokenService provideInstance(TokenModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is obtained only at this point, once per get() call.
    return proxyProvidesTokenService$app_prodRelease(module, retrofitProvider.get());
  }

  public static TokenModule_ProvidesTokenService$app_prodReleaseFactory create(
      TokenModule module, Provider<Retrofit> retrofitProvider) {
    return new TokenModule_ProvidesTokenService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static TokenService proxyProvidesTokenService$app_prodRelease(TokenModule instance,
      Retrofit retrofit) {
    // A null TokenService from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesTokenService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
