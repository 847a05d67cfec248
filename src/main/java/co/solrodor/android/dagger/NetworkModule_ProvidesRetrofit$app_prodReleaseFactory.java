/*
 * Builds a Retrofit instance by pulling an OkHttpClient, an RxJava2 call adapter factory and a
 * Gson converter factory from their providers and passing them to
 * NetworkModule.providesRetrofit$app_prodRelease. The instance get() and the static
 * provideInstance follow the same path. They resolve the three providers in that order, then hand
 * the values to the static proxy, which rejects a null result. The factory keeps no result, so
 * each get() calls the module method again.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvidesRetrofit$app_prodReleaseFactory(NetworkModule module,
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
    // Arguments are evaluated left to right, so the client is requested before the call adapter
    // and converter factories. A provider that throws stops the call before the module method
    // runs.
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvidesRetrofit$app_prodReleaseFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvidesRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit proxyProvidesRetrofit$app_prodRelease(NetworkModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    // Throws NullPointerException with this message if the module returns null, so every path
    // through this class yields a non-null Retrofit.
    return Preconditions.checkNotNull(instance.providesRetrofit$app_prodRelease(okHttpClient, callAdapterFactory, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }
}
