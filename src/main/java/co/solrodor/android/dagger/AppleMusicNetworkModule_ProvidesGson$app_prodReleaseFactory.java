/*
 * Wraps the module's no-argument providesGson$app_prodRelease as a Factory<Gson>; it needs no
 * Provider, only the module instance.
 */
package co.solrodor.android.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppleMusicNetworkModule_ProvidesGson$app_prodReleaseFactory implements Factory<Gson> {
  private final AppleMusicNetworkModule module;

  public AppleMusicNetworkModule_ProvidesGson$app_prodReleaseFactory(
      AppleMusicNetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  /**
   * Has no dependencies to resolve, so it forwards straight to the null-checking proxy.
   */
  public static Gson provideInstance(AppleMusicNetworkModule module) {
    return proxyProvidesGson$app_prodRelease(module);
  }

  public static AppleMusicNetworkModule_ProvidesGson$app_prodReleaseFactory create(
      AppleMusicNetworkModule module) {
    return new AppleMusicNetworkModule_ProvidesGson$app_prodReleaseFactory(module);
  }

  /**
   * Calls the module on every invocation and throws a NullPointerException if the module returns
   * null.
   */
  public static Gson proxyProvidesGson$app_prodRelease(AppleMusicNetworkModule instance) {
    return Preconditions.checkNotNull(instance.providesGson$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
