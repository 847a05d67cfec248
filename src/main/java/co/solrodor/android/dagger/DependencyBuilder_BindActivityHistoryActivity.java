/*
 * Provides the injector that dagger.android uses for ActivityHistoryActivity: a map entry keyed by
 * that class, whose value is the Builder of the subcomponent declared here.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.tabs.activities.history.ActivityHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindActivityHistoryActivity.ActivityHistoryActivitySubcomponent.class)
public abstract class DependencyBuilder_BindActivityHistoryActivity {
  private DependencyBuilder_BindActivityHistoryActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ActivityHistoryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ActivityHistoryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ActivityHistoryActivitySubcomponent extends AndroidInjector<ActivityHistoryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityHistoryActivity> {}
  }
}
