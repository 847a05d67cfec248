/*
 * Supplies MirrorNsdManager objects built from an RxNsdScanner and the platform WifiManager. get
 * and provideInstance query both providers on each call and construct a new manager. create stores
 * the providers for later, and newMirrorNsdManager takes ready objects directly.
 */
package co.solrodor.android.oobe.scan;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorNsdManager_Factory implements Factory<MirrorNsdManager> {
  private final Provider<RxNsdScanner> scannerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  public MirrorNsdManager_Factory(Provider<RxNsdScanner> scannerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    this.scannerProvider = scannerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public MirrorNsdManager get() {
    return provideInstance(scannerProvider, wifiManagerProvider);
  }

  public static MirrorNsdManager provideInstance(Provider<RxNsdScanner> scannerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    // The scanner is requested before the WifiManager, matching the constructor's parameter order.
    // If a provider throws, construction stops before any manager exists.
    return new MirrorNsdManager(scannerProvider.get(), wifiManagerProvider.get());
  }

  public static MirrorNsdManager_Factory create(Provider<RxNsdScanner> scannerProvider,
      Provider<WifiManager> wifiManagerProvider) {
    return new MirrorNsdManager_Factory(scannerProvider, wifiManagerProvider);
  }

  public static MirrorNsdManager newMirrorNsdManager(RxNsdScanner scanner,
      WifiManager wifiManager) {
    return new MirrorNsdManager(scanner, wifiManager);
  }
}
