/*
 * Wires FaceOffPopoverFragment into dagger.android injection. It declares a per-fragment
 * subcomponent and contributes that subcomponent's builder to the multibound factory map, which is
 * keyed by fragment class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.tabs.home.popover.FaceOffPopoverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutFaceOffPopoverFragment$app_prodRelease.FaceOffPopoverFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutFaceOffPopoverFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutFaceOffPopoverFragment$app_prodRelease() {}

  /**
   * The FragmentKey sets the map key to FaceOffPopoverFragment.class. The bound Builder acts as
   * the factory: it creates a subcomponent whose inject call fills the fragment's members.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(FaceOffPopoverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FaceOffPopoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FaceOffPopoverFragmentSubcomponent extends AndroidInjector<FaceOffPopoverFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FaceOffPopoverFragment> {
    }
  }
}
