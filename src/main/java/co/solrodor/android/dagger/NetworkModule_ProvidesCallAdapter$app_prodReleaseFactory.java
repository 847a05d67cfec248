/*
 * Supplies the RxJava2CallAdapterFactory that NetworkModule produces with no inputs. get goes
 * through provideInstance to the proxy, which calls providesCallAdapter$app_prodRelease on the
 * stored module.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class NetworkModule_ProvidesCallAdapter$app_prodReleaseFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCallAdapter$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideInstance(module);
  }

  public static RxJava2CallAdapterFactory provideInstance(NetworkModule module) {
    return proxyProvidesCallAdapter$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesCallAdapter$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesCallAdapter$app_prodReleaseFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyProvidesCallAdapter$app_prodRelease(
      NetworkModule instance) {
    // Each call asks the module again, since nothing is stored here, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCallAdapter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
