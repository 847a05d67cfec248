/*
 * Builds MirrorBleScanner instances for Dagger from a Context and a BluetoothAdapter, each taken
 * from its own Provider. get() delegates to the static provideInstance, and each call constructs a
 * new scanner.
 */
package co.solrodor.android.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorBleScanner_Factory implements Factory<MirrorBleScanner> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public MirrorBleScanner_Factory(
      Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public MirrorBleScanner get() {
    return provideInstance(contextProvider, bluetoothAdapterProvider);
  }

  /**
   * Calls each provider's get() once, the context first and then the adapter, so a provider that
   * throws stops construction before the scanner is built.
   */
  public static MirrorBleScanner provideInstance(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new MirrorBleScanner(contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static MirrorBleScanner_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new MirrorBleScanner_Factory(contextProvider, bluetoothAdapterProvider);
  }

  /**
   * Direct constructor path for callers that already hold both dependencies and need no provider
   * lookups.
   */
  public static MirrorBleScanner newMirrorBleScanner(Context context,
      BluetoothAdapter bluetoothAdapter) {
    return new MirrorBleScanner(context, bluetoothAdapter);
  }
}
