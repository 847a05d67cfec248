/*
 * Supplies a Retrofit instance to the dependency graph by calling
 * AppleMusicNetworkModule.providesRetrofit$app_prodRelease with an OkHttpClient, an RxJava2 call
 * adapter factory and a Gson converter factory. The module and the three providers are fixed at
 * construction. Each get() takes one value from every provider, calls the module method with them,
 * and rejects a null result.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppleMusicNetworkModule_ProvidesRetrofit$app_prodReleaseFactory implements Factory<Retrofit> {
  private final AppleMusicNetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public AppleMusicNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(
      AppleMusicNetworkModule module,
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
    // No result is cached here, so every call to get() resolves the providers and runs the module
    // method again.
    return provideInstance(
        module,
        okHttpClientProvider,
        callAdapterFactoryProvider,
        gsonConverterFactoryProvider);
  }

  public static Retrofit provideInstance(
      AppleMusicNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Java evaluates these arguments left to right, so the client provider is asked first, then
    // the call adapter provider, then the converter provider. If one of them throws, the later
    // ones and the module method are not reached.
    return proxyProvidesRetrofit$app_prodRelease(module, okHttpClientProvider.get(),
        callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static AppleMusicNetworkModule_ProvidesRetrofit$app_prodReleaseFactory create(
      AppleMusicNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    // Stores the arguments without checking them, so a null module shows up only later, as a
    // NullPointerException when get() calls into it.
    return new AppleMusicNetworkModule_ProvidesRetrofit$app_prodReleaseFactory(module, okHttpClientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit proxyProvidesRetrofit$app_prodRelease(AppleMusicNetworkModule instance,
      OkHttpClient okHttpClient, RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesRetrofit$app_prodRelease(okHttpClient, callAdapterFactory, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
