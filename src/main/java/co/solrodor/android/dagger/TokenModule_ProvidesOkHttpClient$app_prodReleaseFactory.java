/*
 * Supplies an OkHttpClient by handing a root client to TokenModule's
 * providesOkHttpClient$app_prodRelease, which derives the returned client from it. get() runs
 * through provideInstance to the static proxy, which rejects a null result. Every call resolves
 * the root client and invokes the module anew, because nothing is cached in this class.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TokenModule_ProvidesOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final TokenModule module;

  private final Provider<OkHttpClient> rootClientProvider;

  public TokenModule_ProvidesOkHttpClient$app_prodReleaseFactory(TokenModule module,
      Provider<OkHttpClient> rootClientProvider) {
    this.module = module;
    this.rootClientProvider = rootClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, rootClientProvider);
  }

  public static OkHttpClient provideInstance(TokenModule module,
      Provider<OkHttpClient> rootClientProvider) {
    // The root client is fetched from its provider only here, once per get() call, not when the
    // factory is created.
    return proxyProvidesOkHttpClient$app_prodRelease(module, rootClientProvider.get());
  }

  public static TokenModule_ProvidesOkHttpClient$app_prodReleaseFactory create(
      TokenModule module, Provider<OkHttpClient> rootClientProvider) {
    return new TokenModule_ProvidesOkHttpClient$app_prodReleaseFactory(module, rootClientProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient$app_prodRelease(TokenModule instance,
      OkHttpClient rootClient) {
    // A null from the module fails fast with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_prodRelease(rootClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
