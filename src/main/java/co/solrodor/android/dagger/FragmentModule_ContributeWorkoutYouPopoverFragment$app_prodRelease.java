/*
 * Adds YouPopoverFragment to dagger.android's fragment injection. The module annotation declares
 * the fragment's subcomponent, and the subcomponent builder is bound as that fragment's injector
 * factory.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.tabs.activities.you.YouPopoverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutYouPopoverFragment$app_prodRelease.YouPopoverFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutYouPopoverFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutYouPopoverFragment$app_prodRelease() {}

  /**
   * The return type is a wildcard Factory of Fragment, so builders for different fragment classes
   * can share one map value type.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(YouPopoverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(YouPopoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface YouPopoverFragmentSubcomponent extends AndroidInjector<YouPopoverFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<YouPopoverFragment> {
    }
  }
}
