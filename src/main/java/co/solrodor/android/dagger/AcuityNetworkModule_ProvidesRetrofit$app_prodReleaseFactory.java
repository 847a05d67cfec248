/*
 * Turns the module's providesRetrofit$app_prodRelease into a Factory<Retrofit>, feeding it an
 * OkHttpClient, an RxJava2CallAdapterFactory and a GsonConverterFactory, each from its own
 * provider. get() runs through provideInstance, which resolves all three dependencies and then
 * calls the proxy method. In the proxy the module builds the Retrofit and the result is checked
 * for null. Every get() resolves all three providers again and asks the module for a new result.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AcuityNetworkModule_ProvidesRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final AcuityNetworkModule module;

  /**
   * Supplies the client passed as the first argument of providesRetrofit$app_prodRelease.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory passed as the second argument.
   */
  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Supplies the GsonConverterFactory passed as the third argument.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AcuityNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(
      AcuityNetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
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

  public static Retrofit provideInstance(AcuityNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Java evaluates these arguments left to right, so the client comes first, then the call
    // adapter factory, then the converter factory; a provider that throws stops the later ones
    // from being resolved.
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static AcuityNetworkModule_ProvidesRetrofit$app_prodReleaseFactory create(
      AcuityNetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new AcuityNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  /**
   * Public static entry point that skips the providers but still enforces the non-null rule on the
   * module's result.
   */
  public static Retrofit proxyProvidesRetrofit$app_prodRelease(AcuityNetworkModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(instance.providesRetrofit$app_prodRelease(okHttpClient, callAdapterFactory, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
