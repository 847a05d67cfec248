/*
 * Hands out the IterableApi object returned by MainModule.providesIterable$app_prodRelease, which
 * takes no parameters. get() runs through provideInstance to the proxy, which calls the module on
 * every call.
 */
package co.solrodor.android.dagger;

import com.iterable.iterableapi.IterableApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesIterable$app_prodReleaseFactory implements Factory<IterableApi> {
  private final MainModule module;

  public MainModule_ProvidesIterable$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IterableApi get() {
    return provideInstance(module);
  }

  public static IterableApi provideInstance(MainModule module) {
    return proxyProvidesIterable$app_prodRelease(module);
  }

  public static MainModule_ProvidesIterable$app_prodReleaseFactory create(MainModule module) {
    return new MainModule_ProvidesIterable$app_prodReleaseFactory(module);
  }

  public static IterableApi proxyProvidesIterable$app_prodRelease(MainModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // callers of get() never see a null IterableApi.
    return Preconditions.checkNotNull(instance.providesIterable$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
