/*
 * Puts MirrorActivity.class into the activity injector map, mapped to the builder of the
 * subcomponent below, which injects MirrorActivity.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.MirrorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindMirrorActivity.MirrorActivitySubcomponent.class)
public abstract class DependencyBuilder_BindMirrorActivity {
  private DependencyBuilder_BindMirrorActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MirrorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MirrorActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MirrorActivitySubcomponent extends AndroidInjector<MirrorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MirrorActivity> {}
  }
}
