/*
 * Supplies the root OkHttpClient by fetching an HttpLoggingInterceptor from its provider and
 * passing it to NetworkModule.providesRootOkHttpClient$app_prodRelease. Both get() and
 * provideInstance resolve the interceptor first, then go through the static proxy, which turns a
 * null module result into a NullPointerException. No client is kept here, so each get() reaches
 * the module method again.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesRootOkHttpClient$app_prodReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvidesRootOkHttpClient$app_prodReleaseFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvidesRootOkHttpClient$app_prodRelease(module, httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesRootOkHttpClient$app_prodReleaseFactory create(
      NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesRootOkHttpClient$app_prodReleaseFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesRootOkHttpClient$app_prodRelease(NetworkModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // The message states the rule being kept: a provider method not marked @Nullable must not
    // return null.
    return Preconditions.checkNotNull(instance.providesRootOkHttpClient$app_prodRelease(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return proxyProvidesRootOkHttpClient$app_prodRelease(module, httpLoggingInterceptorProvider.get());
  }
}
