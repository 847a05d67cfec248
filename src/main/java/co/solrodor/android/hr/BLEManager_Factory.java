/*
 * Builds a BLEManager from a Bluetooth adapter and an Android context, both taken from Providers
 * each time get is called. The usual path is create, then get, which hands both providers to
 * provideInstance. newBLEManager skips the providers for callers that already hold the two values.
 */
package co.solrodor.android.hr;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BLEManager_Factory implements Factory<BLEManager> {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<Context> contextProvider;

  public BLEManager_Factory(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> contextProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BLEManager get() {
    return provideInstance(bluetoothAdapterProvider, contextProvider);
  }

  public static BLEManager provideInstance(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> contextProvider) {
    // Each call asks both providers again, adapter first, so whether calls share instances depends
    // on the providers passed to create.
    return new BLEManager(bluetoothAdapterProvider.get(), contextProvider.get());
  }

  public static BLEManager_Factory create(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<Context> contextProvider) {
    return new BLEManager_Factory(bluetoothAdapterProvider, contextProvider);
  }

  public static BLEManager newBLEManager(BluetoothAdapter bluetoothAdapter, Context context) {
    return new BLEManager(bluetoothAdapter, context);
  }
}
