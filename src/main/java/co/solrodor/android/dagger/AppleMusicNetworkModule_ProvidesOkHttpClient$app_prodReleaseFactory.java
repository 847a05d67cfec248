/*
 * Adapts the module's providesOkHttpClient$app_prodRelease to Factory<OkHttpClient>. The module
 * instance is held for the factory's lifetime, while the root client it receives is pulled from a
 * provider on each get().
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppleMusicNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final AppleMusicNetworkModule module;

  /**
   * Supplies the rootClient argument; the returned OkHttpClient comes from the module, not from
   * this provider directly.
   */
  private final Provider<OkHttpClient> rootClientProvider;

  public AppleMusicNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(
      AppleMusicNetworkModule module, Provider<OkHttpClient> rootClientProvider) {
    this.module = module;
    this.rootClientProvider = rootClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, rootClientProvider);
  }

  public static OkHttpClient provideInstance(AppleMusicNetworkModule module,
      Provider<OkHttpClient> rootClientProvider) {
    // Resolves the root client inside this call, so each get() reads the provider again before
    // calling the module.
    return proxyProvidesOkHttpClient$app_prodRelease(module, rootClientProvider.get());
  }

  public static AppleMusicNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory create(
      AppleMusicNetworkModule module, Provider<OkHttpClient> rootClientProvider) {
    return new AppleMusicNetworkModule_ProvidesOkHttpClient$app_prodReleaseFactory(module, rootClientProvider);
  }

  /**
   * The null check covers only the module's result; a null rootClient is passed to the module
   * without being checked here.
   */
  public static OkHttpClient proxyProvidesOkHttpClient$app_prodRelease(
      AppleMusicNetworkModule instance, OkHttpClient rootClient) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient$app_prodRelease(rootClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
