/*
 * Supplies a ScanStrategy from MainModule.providesNsdStrategy$app_prodRelease, built from a
 * MirrorNsdManager taken from a provider. get() calls provideInstance, which resolves the
 * MirrorNsdManager and passes it to the proxy. The proxy calls the module and rejects a null
 * result. The caller of get() sees only the ScanStrategy type, not the MirrorNsdManager it was
 * built from.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.oobe.scan.MirrorNsdManager;
import co.solrodor.android.oobe.scan.ScanStrategy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesNsdStrategy$app_prodReleaseFactory implements Factory<ScanStrategy> {
  private final MainModule module;

  private final Provider<MirrorNsdManager> mirrorNsdManagerProvider;

  public MainModule_ProvidesNsdStrategy$app_prodReleaseFactory(MainModule module,
      Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    this.module = module;
    this.mirrorNsdManagerProvider = mirrorNsdManagerProvider;
  }

  @Override
  public ScanStrategy get() {
    return provideInstance(module, mirrorNsdManagerProvider);
  }

  public static ScanStrategy provideInstance(MainModule module,
      Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    // The MirrorNsdManager is looked up on each get(), before the module method runs.
    return proxyProvidesNsdStrategy$app_prodRelease(module, mirrorNsdManagerProvider.get());
  }

  public static MainModule_ProvidesNsdStrategy$app_prodReleaseFactory create(MainModule module,
      Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    return new MainModule_ProvidesNsdStrategy$app_prodReleaseFactory(module, mirrorNsdManagerProvider);
  }

  public static ScanStrategy proxyProvidesNsdStrategy$app_prodRelease(MainModule instance,
      MirrorNsdManager mirrorNsdManager) {
    return Preconditions.checkNotNull(instance.providesNsdStrategy$app_prodRelease(mirrorNsdManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
