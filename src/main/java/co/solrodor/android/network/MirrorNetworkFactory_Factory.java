/*
 * Builds MirrorNetworkFactory objects for Dagger from three providers: an OkHttpClient, an RxJava2
 * call adapter factory for Retrofit, and a Gson converter factory. get() delegates to the static
 * provideInstance, which draws one value from each provider and passes them to the constructor in
 * that fixed order. create wraps the providers in a factory, and newMirrorNetworkFactory builds
 * from values the caller already has.
 */
package co.solrodor.android.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MirrorNetworkFactory_Factory implements Factory<MirrorNetworkFactory> {
  /**
   * Supplies the client passed as the first constructor argument, the one newMirrorNetworkFactory
   * calls rootClient.
   */
  private final Provider<OkHttpClient> rootClientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public MirrorNetworkFactory_Factory(Provider<OkHttpClient> rootClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.rootClientProvider = rootClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public MirrorNetworkFactory get() {
    return provideInstance(rootClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static MirrorNetworkFactory provideInstance(Provider<OkHttpClient> rootClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Argument order must match the constructor: client, then call adapter factory, then converter
    // factory. Each get() builds a fresh MirrorNetworkFactory from whatever the three providers
    // return at that moment.
    return new MirrorNetworkFactory(rootClientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static MirrorNetworkFactory_Factory create(Provider<OkHttpClient> rootClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new MirrorNetworkFactory_Factory(rootClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static MirrorNetworkFactory newMirrorNetworkFactory(OkHttpClient rootClient,
      RxJava2CallAdapterFactory callAdapterFactory, GsonConverterFactory gsonConverterFactory) {
    return new MirrorNetworkFactory(rootClient, callAdapterFactory, gsonConverterFactory);
  }
}
