/*
 * Registers ManageFriendsActivity with dagger.android. A @Binds entry keyed by the activity class
 * points to this module's subcomponent Builder, which creates the injector for each instance.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.tabs.activities.friends.ManageFriendsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindManageFriendsActivity.ManageFriendsActivitySubcomponent.class)
public abstract class DependencyBuilder_BindManageFriendsActivity {
  private DependencyBuilder_BindManageFriendsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ManageFriendsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ManageFriendsActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so the subcomponent adds only the seeded ManageFriendsActivity to what
   * the parent component already binds.
   */
  @Subcomponent
  public interface ManageFriendsActivitySubcomponent extends AndroidInjector<ManageFriendsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManageFriendsActivity> {}
  }
}
