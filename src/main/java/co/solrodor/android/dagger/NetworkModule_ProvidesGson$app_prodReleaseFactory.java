/*
 * Provides the Gson instance that NetworkModule builds with no inputs, routing get through
 * provideInstance to the proxy that calls the module.
 */
package co.solrodor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesGson$app_prodReleaseFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvidesGson$app_prodReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule module) {
    return proxyProvidesGson$app_prodRelease(module);
  }

  public static NetworkModule_ProvidesGson$app_prodReleaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesGson$app_prodReleaseFactory(module);
  }

  public static Gson proxyProvidesGson$app_prodRelease(NetworkModule instance) {
    // The factory keeps no Gson, so each get calls the module again; a null return throws
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.providesGson$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
