/*
 * Creates DevBoxViewModel instances from providers of the Wi-Fi manager, the connectivity manager
 * and a MirrorSocketManager. get forwards to provideInstance, which resolves all three providers
 * on each call and constructs a new view model with them. create only wraps the providers, while
 * newDevBoxViewModel builds directly from resolved objects.
 */
package co.solrodor.android.devbox;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import co.solrodor.android.proto.socket.MirrorSocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevBoxViewModel_Factory implements Factory<DevBoxViewModel> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connManagerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  public DevBoxViewModel_Factory(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.connManagerProvider = connManagerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
  }

  @Override
  public DevBoxViewModel get() {
    // Every call builds a separate DevBoxViewModel, so holding on to one instance is up to the
    // caller.
    return provideInstance(wifiManagerProvider, connManagerProvider, mirrorSocketManagerProvider);
  }

  public static DevBoxViewModel provideInstance(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    // Arguments resolve left to right: WifiManager, then ConnectivityManager, then
    // MirrorSocketManager.
    return new DevBoxViewModel(wifiManagerProvider.get(), connManagerProvider.get(), mirrorSocketManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them; lookups happen only when get runs.
   */
  public static DevBoxViewModel_Factory create(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    return new DevBoxViewModel_Factory(wifiManagerProvider, connManagerProvider, mirrorSocketManagerProvider);
  }

  /**
   * Bypasses providers and passes the given objects straight to the constructor.
   */
  public static DevBoxViewModel newDevBoxViewModel(WifiManager wifiManager,
      ConnectivityManager connManager, MirrorSocketManager mirrorSocketManager) {
    return new DevBoxViewModel(wifiManager, connManager, mirrorSocketManager);
  }
}
