/*
 * Makes AuthActivity injectable through dagger.android by keying its class to the builder of the
 * subcomponent declared here.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.auth.AuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindLoginActivity.AuthActivitySubcomponent.class)
public abstract class DependencyBuilder_BindLoginActivity {
  private DependencyBuilder_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AuthActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AuthActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthActivity> {}
  }
}
