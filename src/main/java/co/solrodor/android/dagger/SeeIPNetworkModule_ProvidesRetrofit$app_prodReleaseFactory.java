/*
 * Supplies a Retrofit instance to the dependency graph by delegating to SeeIPNetworkModule's
 * providesRetrofit$app_prodRelease. get() forwards to the static provideInstance. That method
 * resolves the OkHttpClient, RxJava2 call adapter factory and Gson converter factory providers,
 * then passes the results to the static proxy method, which calls the module and rejects a null
 * result. create() only stores the module and the three providers. Nothing is cached in this
 * class, so every get() asks each provider and the module again.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SeeIPNetworkModule_ProvidesRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  /**
   * Module instance whose provides method builds the Retrofit; it is the receiver of every call
   * made through the proxy method.
   */
  private final SeeIPNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public SeeIPNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(SeeIPNetworkModule module,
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

  public static Retrofit provideInstance(SeeIPNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // The three providers are resolved here, left to right, on each request rather than at
    // construction, so a provider that builds a new object yields a fresh one per Retrofit.
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static SeeIPNetworkModule_ProvidesRetrofit$app_prodReleaseFactory create(
      SeeIPNetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new SeeIPNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit proxyProvidesRetrofit$app_prodRelease(SeeIPNetworkModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null Retrofit.
    return Preconditions.checkNotNull(instance.providesRetrofit$app_prodRelease(okHttpClient, callAdapterFactory, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
