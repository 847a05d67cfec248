/*
 * Maps ActivityCommentsActivity.class to a builder for a subcomponent that injects that activity.
 * dagger.android uses this entry when it dispatches injection for an instance of exactly that
 * class.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.tabs.activities.comments.ActivityCommentsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindActivityCommentsActivity.ActivityCommentsActivitySubcomponent.class)
public abstract class DependencyBuilder_BindActivityCommentsActivity {
  private DependencyBuilder_BindActivityCommentsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ActivityCommentsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ActivityCommentsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityCommentsActivitySubcomponent extends AndroidInjector<ActivityCommentsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityCommentsActivity> {}
  }
}
