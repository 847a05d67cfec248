/*
 * Produces MirrorWifiManager objects wrapping the platform WifiManager and ConnectivityManager.
 * The stored providers are read only when get or provideInstance runs, one value each per call,
 * and a new manager is built every time. create only stores the providers, while
 * newMirrorWifiManager constructs directly from services the caller already holds.
 */
package co.solrodor.android.oobe.scan;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorWifiManager_Factory implements Factory<MirrorWifiManager> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public MirrorWifiManager_Factory(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public MirrorWifiManager get() {
    return provideInstance(wifiManagerProvider, connectivityManagerProvider);
  }

  public static MirrorWifiManager provideInstance(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    // WifiManager is fetched first, then ConnectivityManager, in the same order the constructor
    // takes them.
    return new MirrorWifiManager(wifiManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static MirrorWifiManager_Factory create(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new MirrorWifiManager_Factory(wifiManagerProvider, connectivityManagerProvider);
  }

  public static MirrorWifiManager newMirrorWifiManager(WifiManager wifiManager,
      ConnectivityManager connectivityManager) {
    return new MirrorWifiManager(wifiManager, connectivityManager);
  }
}
