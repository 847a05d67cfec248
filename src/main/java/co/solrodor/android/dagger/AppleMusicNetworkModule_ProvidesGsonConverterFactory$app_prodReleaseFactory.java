/*
 * Provides a GsonConverterFactory through Dagger by passing a Gson from the stored provider to the
 * module's providesGsonConverterFactory$app_prodRelease. get() delegates to provideInstance, which
 * resolves the Gson and then calls the null-checking proxy.
 */
package co.solrodor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AppleMusicNetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory implements Factory<GsonConverterFactory> {
  private final AppleMusicNetworkModule module;

  /**
   * Supplies the Gson handed to the module, which builds the converter factory from it.
   */
  private final Provider<Gson> gsonProvider;

  public AppleMusicNetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory(
      AppleMusicNetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideInstance(module, gsonProvider);
  }

  public static GsonConverterFactory provideInstance(AppleMusicNetworkModule module,
      Provider<Gson> gsonProvider) {
    // The Gson is resolved on each call before the module is asked for a converter factory.
    return proxyProvidesGsonConverterFactory$app_prodRelease(module, gsonProvider.get());
  }

  public static AppleMusicNetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory create(
      AppleMusicNetworkModule module, Provider<Gson> gsonProvider) {
    return new AppleMusicNetworkModule_ProvidesGsonConverterFactory$app_prodReleaseFactory(module, gsonProvider);
  }

  /**
   * Static path for callers that already hold a Gson; a null from the module throws a
   * NullPointerException with the quoted message.
   */
  public static GsonConverterFactory proxyProvidesGsonConverterFactory$app_prodRelease(
      AppleMusicNetworkModule instance, Gson gson) {
    return Preconditions.checkNotNull(instance.providesGsonConverterFactory$app_prodRelease(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
