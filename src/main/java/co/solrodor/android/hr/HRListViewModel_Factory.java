/*
 * Constructs HRListViewModel from an HRManager and a BluetoothAdapter, each fetched from its
 * Provider on every get. create wraps the two providers once, and get then delegates to
 * provideInstance, which resolves them and calls the constructor. newHRListViewModel takes values
 * that are already resolved.
 */
package co.solrodor.android.hr;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HRListViewModel_Factory implements Factory<HRListViewModel> {
  private final Provider<HRManager> hrManagerProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public HRListViewModel_Factory(Provider<HRManager> hrManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.hrManagerProvider = hrManagerProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public HRListViewModel get() {
    return provideInstance(hrManagerProvider, bluetoothAdapterProvider);
  }

  public static HRListViewModel provideInstance(Provider<HRManager> hrManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    // Arguments follow the constructor, manager first and adapter second; the two types differ, so
    // swapping them fails to compile.
    return new HRListViewModel(hrManagerProvider.get(), bluetoothAdapterProvider.get());
  }

  public static HRListViewModel_Factory create(Provider<HRManager> hrManagerProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new HRListViewModel_Factory(hrManagerProvider, bluetoothAdapterProvider);
  }

  public static HRListViewModel newHRListViewModel(HRManager hrManager,
      BluetoothAdapter bluetoothAdapter) {
    return new HRListViewModel(hrManager, bluetoothAdapter);
  }
}
