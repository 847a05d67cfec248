/*
 * Registers BluetoothService with dagger.android. The @Binds method stores the
 * BluetoothServiceSubcomponent builder in the service injector factory map, keyed by
 * BluetoothService.class, so a BluetoothService asking for injection is served by that
 * subcomponent.
 */
package co.solrodor.android.dagger;

import android.app.Service;

import co.solrodor.android.proto.service.BluetoothService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_ProvidesBluetoothService.BluetoothServiceSubcomponent.class)
public abstract class ServiceModule_ProvidesBluetoothService {
  /**
   * Never instantiated; the class only carries declarations.
   */
  private ServiceModule_ProvidesBluetoothService() {
  }

  @Binds
  @IntoMap
  @dagger.android.ServiceKey(BluetoothService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      BluetoothServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface BluetoothServiceSubcomponent extends AndroidInjector<BluetoothService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BluetoothService> {
    }
  }
}
