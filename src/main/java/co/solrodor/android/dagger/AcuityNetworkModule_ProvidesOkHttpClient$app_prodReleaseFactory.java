/*
 * Adapts the module's providesOkHttpClient$app_prodRelease to Factory<OkHttpClient>, deriving the
 * returned client from a root OkHttpClient supplied by a provider. Each get() resolves the root
 * client and calls the module again.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AcuityNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final AcuityNetworkModule module;

  /**
   * Supplies the rootClient argument that is passed into the module method; the returned client
   * comes from the module, not from this provider directly.
   */
  private final Provider<OkHttpClient> rootClientProvider;

  public AcuityNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(
      AcuityNetworkModule module, Provider<OkHttpClient> rootClientProvider) {
    this.module = module;
    this.rootClientProvider = rootClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, rootClientProvider);
  }

  public static OkHttpClient provideInstance(AcuityNetworkModule module,
      Provider<OkHttpClient> rootClientProvider) {
    return proxyProvidesOkHttpClient$app_prodRelease(module, rootClientProvider.get());
  }

  public static AcuityNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory create(
      AcuityNetworkModule module, Provider<OkHttpClient> rootClientProvider) {
    return new AcuityNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(module, rootClientProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here instead of a null client being
   * handed out.
   */
  public static OkHttpClient proxyProvidesOkHttpClient$app_prodRelease(AcuityNetworkModule instance,
      OkHttpClient rootClient) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_prodRelease(rootClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
