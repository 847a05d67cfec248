/*
 * Hands out the BluetoothAdapter that MainModule.providesBluetoothAdapter derives from the
 * provided MirrorApp. get() goes through provideInstance, which resolves MirrorApp, and then
 * through the proxy, which calls the module.
 */
package co.solrodor.android.dagger;

import android.bluetooth.BluetoothAdapter;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModule_ProvidesBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesBluetoothAdapterFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public BluetoothAdapter get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static BluetoothAdapter provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesBluetoothAdapter(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesBluetoothAdapterFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesBluetoothAdapterFactory(module, mirrorAppProvider);
  }

  public static BluetoothAdapter proxyProvidesBluetoothAdapter(MainModule instance,
      MirrorApp mirrorApp) {
    // The result is returned without a null check, so whatever the module returns, null included,
    // goes straight to the caller of get().
    return instance.providesBluetoothAdapter(mirrorApp);
  }
}
