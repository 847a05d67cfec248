/*
 * Provides the NetworkFlipperPlugin that NetworkModule builds with no inputs. get calls
 * provideInstance, which calls the proxy on the stored module.
 */
package co.solrodor.android.dagger;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesNetworkFlipperPlugin$app_prodReleaseFactory implements Factory<NetworkFlipperPlugin> {
  private final NetworkModule module;

  public NetworkModule_ProvidesNetworkFlipperPlugin$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return provideInstance(module);
  }

  public static NetworkFlipperPlugin provideInstance(NetworkModule module) {
    return proxyProvidesNetworkFlipperPlugin$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesNetworkFlipperPlugin$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesNetworkFlipperPlugin$app_prodReleaseFactory(module);
  }

  public static NetworkFlipperPlugin proxyProvidesNetworkFlipperPlugin$app_prodRelease(
      NetworkModule instance) {
    // The plugin is not cached here, so each get may yield a separate instance unless the module
    // or an outer wrapper reuses one. A null plugin throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNetworkFlipperPlugin$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
