/*
 * Sets the bluetoothServiceModelFactory field of a WorkoutViewModel. injectMembers reads the
 * provider on every call and passes the value to the static injectBluetoothServiceModelFactory,
 * which WorkoutViewModel_Factory.provideInstance also calls right after construction.
 */
package co.solrodor.android.fitnesssession.workout;

import co.solrodor.android.proto.service.BluetoothServiceModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutViewModel_MembersInjector implements MembersInjector<WorkoutViewModel> {
  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  public WorkoutViewModel_MembersInjector(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  public static MembersInjector<WorkoutViewModel> create(
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new WorkoutViewModel_MembersInjector(bluetoothServiceModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutViewModel instance) {
    injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
  }

  public static void injectBluetoothServiceModelFactory(WorkoutViewModel instance,
      BluetoothServiceModelFactory bluetoothServiceModelFactory) {
    // This is a plain field assignment, so repeated injection simply overwrites the previous
    // factory, and a null instance throws NullPointerException.
    instance.bluetoothServiceModelFactory = bluetoothServiceModelFactory;
  }
}
