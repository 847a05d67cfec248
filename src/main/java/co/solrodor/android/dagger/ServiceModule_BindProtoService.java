/*
 * Registers ProtoService with dagger.android. The @Binds method puts the ProtoServiceSubcomponent
 * builder into the map of service injector factories under the ProtoService class key, so
 * injecting a ProtoService goes through that subcomponent.
 */
package co.solrodor.android.dagger;

import android.app.Service;

import co.solrodor.android.proto.service.ProtoService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceModule_BindProtoService.ProtoServiceSubcomponent.class)
public abstract class ServiceModule_BindProtoService {
  /**
   * The private constructor keeps this declaration-only class from being instantiated.
   */
  private ServiceModule_BindProtoService() {}

  @Binds
  @IntoMap
  @dagger.android.ServiceKey(ProtoService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
      ProtoServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface ProtoServiceSubcomponent extends AndroidInjector<ProtoService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProtoService> {
    }
  }
}
