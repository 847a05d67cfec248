/*
 * Lets dagger.android inject AccountOnBoardActivity. The activity class is a map key pointing at a
 * subcomponent builder, which is seeded with the activity and builds an injector for its @Inject
 * members.
 */
package co.solrodor.android.dagger;

import android.app.Activity;

import co.solrodor.android.accountcreation.AccountOnBoardActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DependencyBuilder_BindAccountCreationActivity.AccountOnBoardActivitySubcomponent.class)
public abstract class DependencyBuilder_BindAccountCreationActivity {
  private DependencyBuilder_BindAccountCreationActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AccountOnBoardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountOnBoardActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AccountOnBoardActivitySubcomponent extends AndroidInjector<AccountOnBoardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountOnBoardActivity> {}
  }
}
