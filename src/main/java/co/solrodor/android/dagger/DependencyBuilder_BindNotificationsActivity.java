/*
 * Supplies dagger.android with the injector factory for NotificationsActivity by binding this
 * module's subcomponent Builder into the map under NotificationsActivity.class.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.tabs.activities.notifications.NotificationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent.class)
public abstract class DependencyBuilder_BindNotificationsActivity {
  private DependencyBuilder_BindNotificationsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(NotificationsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NotificationsActivitySubcomponent.Builder builder);

  /**
   * Declares no modules, so apart from the parent component's bindings, only the seeded
   * NotificationsActivity is available to it.
   */
  @Subcomponent
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationsActivity> {}
  }
}
