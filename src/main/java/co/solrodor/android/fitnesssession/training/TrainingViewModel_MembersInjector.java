/*
 * Sets the single injected field of a TrainingViewModel, bluetoothServiceModelFactory. create
 * wraps one provider, and injectMembers reads it once per call and passes the value to the static
 * setter. TrainingViewModel_Factory also calls that setter directly after constructing a view
 * model.
 */
package co.solrodor.android.fitnesssession.training;

import co.solrodor.android.proto.service.BluetoothServiceModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingViewModel_MembersInjector implements MembersInjector<TrainingViewModel> {
  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  public TrainingViewModel_MembersInjector(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  public static MembersInjector<TrainingViewModel> create(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new TrainingViewModel_MembersInjector(bluetoothServiceModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrainingViewModel instance) {
    injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
  }

  public static void injectBluetoothServiceModelFactory(TrainingViewModel instance,
      BluetoothServiceModelFactory bluetoothServiceModelFactory) {
    // Direct field write, so the field must be visible in this package; calling the setter again
    // replaces the earlier value.
    instance.bluetoothServiceModelFactory = bluetoothServiceModelFactory;
  }
}
