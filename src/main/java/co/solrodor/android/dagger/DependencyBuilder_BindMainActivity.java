/*
 * Maps MainActivity.class to the builder of a subcomponent that injects MainActivity, so
 * dagger.android can fill its @Inject members.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class DependencyBuilder_BindMainActivity {
  private DependencyBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * AndroidInjector.Builder.create seeds the MainActivity instance and calls build; Dagger
     * supplies the concrete Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
