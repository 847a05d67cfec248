/*
 * Registers MirrorOnBoardActivity in the activity injector map, with the subcomponent Builder
 * below as its factory.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.onboarding.MirrorOnBoardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindHouseholdOnboardActivity.MirrorOnBoardActivitySubcomponent.class)
public abstract class DependencyBuilder_BindHouseholdOnboardActivity {
  private DependencyBuilder_BindHouseholdOnboardActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MirrorOnBoardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MirrorOnBoardActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MirrorOnBoardActivitySubcomponent extends AndroidInjector<MirrorOnBoardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MirrorOnBoardActivity> {}
  }
}
