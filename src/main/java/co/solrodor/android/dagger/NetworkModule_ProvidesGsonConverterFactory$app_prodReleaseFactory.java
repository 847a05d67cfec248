/*
 * Builds a GsonConverterFactory through NetworkModule around a Gson obtained from gsonProvider.
 * get passes the stored module and provider to provideInstance, which resolves Gson and calls the
 * proxy for the module call and null check.
 */
package co.solrodor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(NetworkModule module,
      Provider<Gson> gsonProvider) {
    // Gson is resolved on every call, so whether converters share one Gson depends on
    // gsonProvider, not on this class.
    return proxyProvidesGsonConverterFactory$app_prodRelease(module, gsonProvider.get());
  }

  public static NetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory(module, gsonProvider);
  }

  public static GsonConverterFactory proxyProvidesGsonConverterFactory$app_prodRelease(
      NetworkModule instance, Gson gson) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGsonConverterFactory$app_prodRelease(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
