/*
 * Adds FeedbackActivity to the activity injector map, with its class as the key and this module's
 * subcomponent Builder as the factory that injects it.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.postworkout.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.class)
public abstract class DependencyBuilder_BindFeedbackActivity {
  private DependencyBuilder_BindFeedbackActivity() {}

  /**
   * Only an exact FeedbackActivity instance matches. The lookup uses the runtime class, so
   * subclasses are not covered by this entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {}
  }
}
