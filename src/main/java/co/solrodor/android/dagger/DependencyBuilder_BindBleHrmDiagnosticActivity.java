/*
 * Wires BleHrmDiagnosticActivity into dagger.android injection through a keyed map entry and a
 * per-activity subcomponent, so that the activity's @Inject members are filled from the parent
 * graph.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.devbox.BleHrmDiagnosticActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindBleHrmDiagnosticActivity.BleHrmDiagnosticActivitySubcomponent.class)
public abstract class DependencyBuilder_BindBleHrmDiagnosticActivity {
  private DependencyBuilder_BindBleHrmDiagnosticActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BleHrmDiagnosticActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BleHrmDiagnosticActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BleHrmDiagnosticActivitySubcomponent extends AndroidInjector<BleHrmDiagnosticActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BleHrmDiagnosticActivity> {}
  }
}
