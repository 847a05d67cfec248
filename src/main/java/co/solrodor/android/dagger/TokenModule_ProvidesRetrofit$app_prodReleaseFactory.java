/*
 * Builds the Retrofit used by TokenModule by calling its providesRetrofit$app_prodRelease with an
 * OkHttpClient, an RxJava2 call adapter factory and a Gson converter factory. get() delegates to
 * provideInstance, which resolves all three providers and passes the values to the static proxy,
 * where a null module result is turned into an exception. create() just wraps the module and
 * providers. No result is kept, so repeated get() calls build repeatedly.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class TokenModule_ProvidesRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final TokenModule module;

  /**
   * Source of the HTTP client given to the module; which client it yields depends on how the graph
   * wires this provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public TokenModule_ProvidesRetrofit$app_prodReleaseFactory(TokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideInstance(TokenModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Dependencies are resolved lazily here, left to right, each time a Retrofit is requested.
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static TokenModule_ProvidesRetrofit$app_prodReleaseFactory create(
      TokenModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new TokenModule_ProvidesRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit proxyProvidesRetrofit$app_prodRelease(TokenModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    // checkNotNull throws a NullPointerException with the given message when the module returns
    // null, instead of letting null reach injection sites.
    return Preconditions.checkNotNull(instance.providesRetrofit$app_prodRelease(okHttpClient, callAdapterFactory, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
