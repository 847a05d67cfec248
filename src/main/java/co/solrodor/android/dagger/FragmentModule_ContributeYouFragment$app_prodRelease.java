/*
 * Registers YouFragment with dagger.android. Its subcomponent is listed on the module, and its
 * builder is bound into the map of injector factories keyed by fragment class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.tabs.activities.you.YouFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeYouFragment$app_prodRelease.YouFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeYouFragment$app_prodRelease {
  /**
   * The constructor is private to stop instantiation; Dagger reads only the annotations and
   * abstract bindings.
   */
  private FragmentModule_ContributeYouFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(YouFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(YouFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface YouFragmentSubcomponent extends AndroidInjector<YouFragment> {

    /**
     * The builder is empty; all of its behaviour is inherited from AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<YouFragment> {
    }
  }
}
