/*
 * Supplies the HttpLoggingInterceptor that NetworkModule builds with no inputs. get delegates to
 * provideInstance, which delegates to the proxy that calls the module on the stored instance.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesHttpLoggingInterceptor$app_prodReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesHttpLoggingInterceptor$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance(module);
  }

  public static HttpLoggingInterceptor provideInstance(NetworkModule module) {
    return proxyProvidesHttpLoggingInterceptor$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptor$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesHttpLoggingInterceptor$app_prodReleaseFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvidesHttpLoggingInterceptor$app_prodRelease(
      NetworkModule instance) {
    // Each get obtains its result from the module anew, since nothing is cached here, and a null
    // interceptor throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesHttpLoggingInterceptor$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
