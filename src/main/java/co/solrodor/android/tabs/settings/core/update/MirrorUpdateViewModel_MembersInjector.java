/*
 * Fills the bluetoothServiceModelFactory field of a MirrorUpdateViewModel after it has been built.
 * The static injectBluetoothServiceModelFactory does the actual assignment. Both injectMembers and
 * MirrorUpdateViewModel_Factory.provideInstance call it, which keeps the two construction paths
 * consistent.
 */
package co.solrodor.android.tabs.settings.core.update;

import co.solrodor.android.proto.service.BluetoothServiceModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MirrorUpdateViewModel_MembersInjector implements MembersInjector<MirrorUpdateViewModel> {
  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  public MirrorUpdateViewModel_MembersInjector(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  public static MembersInjector<MirrorUpdateViewModel> create(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new MirrorUpdateViewModel_MembersInjector(bluetoothServiceModelFactoryProvider);
  }

  @Override
  public void injectMembers(MirrorUpdateViewModel instance) {
    // Reads the provider once per call, so injecting the same view model twice may replace its
    // field with a different object if the provider returns new ones.
    injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
  }

  public static void injectBluetoothServiceModelFactory(MirrorUpdateViewModel instance,
      BluetoothServiceModelFactory bluetoothServiceModelFactory) {
    // Direct field write with no checks, so the view model's bluetoothServiceModelFactory field
    // must stay visible to this package.
    instance.bluetoothServiceModelFactory = bluetoothServiceModelFactory;
  }
}
