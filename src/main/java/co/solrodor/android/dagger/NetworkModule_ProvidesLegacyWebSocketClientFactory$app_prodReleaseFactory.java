/*
 * Yields the RxWebSocketClientFactory that NetworkModule creates through
 * providesLegacyWebSocketClientFactory$app_prodRelease, with no dependencies. get, provideInstance
 * and the proxy form a straight chain that ends in that module call.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.proto.socket.RxWebSocketClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesLegacyWebSocketClientFactory$app_prodReleaseFactory implements Factory<RxWebSocketClientFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLegacyWebSocketClientFactory$app_prodReleaseFactory(
      NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxWebSocketClientFactory get() {
    return provideInstance(module);
  }

  public static RxWebSocketClientFactory provideInstance(NetworkModule module) {
    return proxyProvidesLegacyWebSocketClientFactory$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesLegacyWebSocketClientFactory$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesLegacyWebSocketClientFactory$app_prodReleaseFactory(module);
  }

  public static RxWebSocketClientFactory proxyProvidesLegacyWebSocketClientFactory$app_prodRelease(
      NetworkModule instance) {
    // No instance is kept, so each get calls the module again; a null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesLegacyWebSocketClientFactory$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
