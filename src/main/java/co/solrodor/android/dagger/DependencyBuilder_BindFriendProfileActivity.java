/*
 * Registers FriendProfileActivity for dagger.android injection. Its class maps to the subcomponent
 * Builder, which is seeded with the activity and built to fill its @Inject members.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.tabs.activities.you.FriendProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindFriendProfileActivity.FriendProfileActivitySubcomponent.class)
public abstract class DependencyBuilder_BindFriendProfileActivity {
  private DependencyBuilder_BindFriendProfileActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FriendProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FriendProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FriendProfileActivitySubcomponent extends AndroidInjector<FriendProfileActivity> {
    /**
     * Has no members of its own; Dagger implements it, and it inherits seedInstance and build from
     * AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendProfileActivity> {}
  }
}
