/*
 * Builds NsdScanStrategy objects around a single MirrorNsdManager. get passes the stored provider
 * to provideInstance, which fetches a manager and constructs the strategy. newNsdScanStrategy does
 * the same with a manager already in hand.
 */
package co.solrodor.android.oobe.scan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NsdScanStrategy_Factory implements Factory<NsdScanStrategy> {
  private final Provider<MirrorNsdManager> mirrorNsdManagerProvider;

  public NsdScanStrategy_Factory(Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    this.mirrorNsdManagerProvider = mirrorNsdManagerProvider;
  }

  @Override
  public NsdScanStrategy get() {
    return provideInstance(mirrorNsdManagerProvider);
  }

  public static NsdScanStrategy provideInstance(
      Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    // A new strategy is made on each call; whether the manager is shared depends on the provider
    // passed to create.
    return new NsdScanStrategy(mirrorNsdManagerProvider.get());
  }

  public static NsdScanStrategy_Factory create(Provider<MirrorNsdManager> mirrorNsdManagerProvider) {
    return new NsdScanStrategy_Factory(mirrorNsdManagerProvider);
  }

  public static NsdScanStrategy newNsdScanStrategy(MirrorNsdManager mirrorNsdManager) {
    return new NsdScanStrategy(mirrorNsdManager);
  }
}
