/*
 * Provides a PackageManager by passing a Context, taken from a provider, to
 * MainModule.providesPackageManager$app_prodRelease. get() goes to provideInstance, which resolves
 * the Context, and then to the proxy. The proxy calls the module and throws a NullPointerException
 * if the module returns null. The constructor and the static create method do the same thing: they
 * store the module and provider without resolving anything.
 */
package co.solrodor.android.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPackageManager$app_prodReleaseFactory implements Factory<PackageManager> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesPackageManager$app_prodReleaseFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return provideInstance(module, contextProvider);
  }

  public static PackageManager provideInstance(MainModule module,
      Provider<Context> contextProvider) {
    return proxyProvidesPackageManager$app_prodRelease(module, contextProvider.get());
  }

  public static MainModule_ProvidesPackageManager$app_prodReleaseFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesPackageManager$app_prodReleaseFactory(module, contextProvider);
  }

  public static PackageManager proxyProvidesPackageManager$app_prodRelease(MainModule instance,
      Context context) {
    // The message states the rule being enforced: the module method is not marked as allowed to
    // return null.
    return Preconditions.checkNotNull(instance.providesPackageManager$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
