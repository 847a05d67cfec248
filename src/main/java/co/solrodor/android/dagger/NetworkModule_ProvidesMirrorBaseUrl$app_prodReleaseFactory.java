/*
 * Returns the String that NetworkModule gives from providesMirrorBaseUrl$app_prodRelease, routed
 * from get through provideInstance to the proxy.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesMirrorBaseUrl$app_prodReleaseFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvidesMirrorBaseUrl$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(NetworkModule module) {
    return proxyProvidesMirrorBaseUrl$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesMirrorBaseUrl$app_prodReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesMirrorBaseUrl$app_prodReleaseFactory(module);
  }

  public static String proxyProvidesMirrorBaseUrl$app_prodRelease(NetworkModule instance) {
    // Only null is rejected, with a NullPointerException; an empty or malformed string passes
    // through unchanged. Each get asks the module again.
    return Preconditions.checkNotNull(instance.providesMirrorBaseUrl$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
