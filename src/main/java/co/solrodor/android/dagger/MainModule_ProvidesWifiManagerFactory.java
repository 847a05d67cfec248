/*
 * Returns the WifiManager that MainModule obtains for the MirrorApp instance. The call goes from
 * get through provideInstance, which resolves the app, to the proxy, which calls
 * providesWifiManager. Each get repeats that call, because this class holds no result.
 */
package co.solrodor.android.dagger;

import android.net.wifi.WifiManager;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesWifiManagerFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public WifiManager get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static WifiManager provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesWifiManager(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesWifiManagerFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesWifiManagerFactory(module, mirrorAppProvider);
  }

  public static WifiManager proxyProvidesWifiManager(MainModule instance, MirrorApp mirrorApp) {
    // If the module yields null for the manager, checkNotNull throws NullPointerException with
    // this message instead of returning it.
    return Preconditions.checkNotNull(instance.providesWifiManager(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
