/*
 * Provides dagger.android injection for UsernameChangedPopoverFragment. It installs a subcomponent
 * for that fragment and binds the subcomponent's builder into the map of fragment injector
 * factories.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.tabs.home.popover.UsernameChangedPopoverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutUsernameChangedPopoverFragment$app_prodRelease.UsernameChangedPopoverFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutUsernameChangedPopoverFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutUsernameChangedPopoverFragment$app_prodRelease() {}

  /**
   * The key is UsernameChangedPopoverFragment.class. When an injector is asked for a fragment of
   * that class, the lookup yields this builder, which seeds the fragment, builds the subcomponent
   * and injects into the fragment.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(UsernameChangedPopoverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UsernameChangedPopoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface UsernameChangedPopoverFragmentSubcomponent extends AndroidInjector<UsernameChangedPopoverFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UsernameChangedPopoverFragment> {
    }
  }
}
