/*
 * Connects DevBoxActivity to dagger.android: the activity class keys a map entry whose value is
 * the builder for the subcomponent below.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.devbox.DevBoxActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindDevBoxActivity.DevBoxActivitySubcomponent.class)
public abstract class DependencyBuilder_BindDevBoxActivity {
  private DependencyBuilder_BindDevBoxActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DevBoxActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DevBoxActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DevBoxActivitySubcomponent extends AndroidInjector<DevBoxActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DevBoxActivity> {}
  }
}
