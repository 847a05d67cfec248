/*
 * Assembles, through NetworkModule, an OkHttpClient from four other bindings: a root OkHttpClient,
 * a MirrorHttpInterceptor, a TokenAuthenticator and a NetworkFlipperPlugin. get forwards the
 * stored module and the four providers to provideInstance, which resolves each one and passes the
 * values to the proxy. The proxy calls providesOkHttpClient$app_prodRelease and rejects a null
 * client. Nothing is cached, so each get resolves all four providers and calls the module again.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.network.MirrorHttpInterceptor;
import co.solrodor.android.network.TokenAuthenticator;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Supplies the OkHttpClient that the module receives as rootClient, and it is resolved before
   * the other three inputs.
   */
  private final Provider<OkHttpClient> rootClientProvider;

  private final Provider<MirrorHttpInterceptor> httpInterceptorProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private final Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  /**
   * The constructor only stores the providers; none of them is resolved until get or
   * provideInstance runs.
   */
  public NetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(NetworkModule module,
      Provider<OkHttpClient> rootClientProvider,
      Provider<MirrorHttpInterceptor> httpInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    this.module = module;
    this.rootClientProvider = rootClientProvider;
    this.httpInterceptorProvider = httpInterceptorProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
    this.networkFlipperPluginProvider = networkFlipperPluginProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, rootClientProvider, httpInterceptorProvider, tokenAuthenticatorProvider, networkFlipperPluginProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<OkHttpClient> rootClientProvider,
      Provider<MirrorHttpInterceptor> httpInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    // Arguments are evaluated left to right: root client, interceptor, authenticator, then plugin.
    // If any provider throws, the later ones are not asked and the module is not called.
    return proxyProvidesOkHttpClient$app_prodRelease(module, rootClientProvider.get(), httpInterceptorProvider.get(), tokenAuthenticatorProvider.get(), networkFlipperPluginProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory create(
      NetworkModule module, Provider<OkHttpClient> rootClientProvider,
      Provider<MirrorHttpInterceptor> httpInterceptorProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider,
      Provider<NetworkFlipperPlugin> networkFlipperPluginProvider) {
    return new NetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(module, rootClientProvider, httpInterceptorProvider, tokenAuthenticatorProvider, networkFlipperPluginProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient$app_prodRelease(NetworkModule instance,
      OkHttpClient rootClient, MirrorHttpInterceptor httpInterceptor,
      TokenAuthenticator tokenAuthenticator, NetworkFlipperPlugin networkFlipperPlugin) {
    // A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_prodRelease(rootClient, httpInterceptor, tokenAuthenticator, networkFlipperPlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
