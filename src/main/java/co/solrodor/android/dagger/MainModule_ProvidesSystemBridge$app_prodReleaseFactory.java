/*
 * Provides a SystemBridge that MainModule assembles from MirrorApp and PackageManager. get
 * forwards the stored module and both providers to provideInstance, which resolves them and passes
 * the values to the proxy for the module call and the null check. Nothing is cached, so each get
 * resolves both providers and calls the module again.
 */
package co.solrodor.android.dagger;

import android.content.pm.PackageManager;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.SystemBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesSystemBridge$app_prodReleaseFactory implements Factory<SystemBridge> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public MainModule_ProvidesSystemBridge$app_prodReleaseFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public SystemBridge get() {
    return provideInstance(module, mirrorAppProvider, packageManagerProvider);
  }

  public static SystemBridge provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider, Provider<PackageManager> packageManagerProvider) {
    // Java evaluates arguments left to right, so MirrorApp is resolved before PackageManager. If
    // the first provider throws, the second is never asked and the module is not called.
    return proxyProvidesSystemBridge$app_prodRelease(module, mirrorAppProvider.get(), packageManagerProvider.get());
  }

  public static MainModule_ProvidesSystemBridge$app_prodReleaseFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider, Provider<PackageManager> packageManagerProvider) {
    return new MainModule_ProvidesSystemBridge$app_prodReleaseFactory(module, mirrorAppProvider, packageManagerProvider);
  }

  public static SystemBridge proxyProvidesSystemBridge$app_prodRelease(MainModule instance,
      MirrorApp mirrorApp, PackageManager packageManager) {
    // A null bridge throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSystemBridge$app_prodRelease(mirrorApp, packageManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
