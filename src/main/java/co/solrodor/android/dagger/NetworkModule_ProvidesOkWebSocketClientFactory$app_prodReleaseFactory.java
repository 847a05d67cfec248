/*
 * Supplies the OkWebSocketClientFactory that NetworkModule creates with no inputs. get goes
 * through provideInstance to the proxy, which calls
 * providesOkWebSocketClientFactory$app_prodRelease on the stored module.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.proto.socket.OkWebSocketClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesOkWebSocketClientFactory$app_prodReleaseFactory implements Factory<OkWebSocketClientFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesOkWebSocketClientFactory$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkWebSocketClientFactory get() {
    return provideInstance(module);
  }

  public static OkWebSocketClientFactory provideInstance(NetworkModule module) {
    return proxyProvidesOkWebSocketClientFactory$app_prodRelease(module);
  }

  /**
   * create does the same as the constructor and only wraps the call to new.
   */
  public static NetworkModule_ProvidesOkWebSocketClientFactory$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesOkWebSocketClientFactory$app_prodReleaseFactory(module);
  }

  public static OkWebSocketClientFactory proxyProvidesOkWebSocketClientFactory$app_prodRelease(
      NetworkModule instance) {
    // Each get calls the module afresh, since this class keeps no instance, and a null return
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesOkWebSocketClientFactory$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
