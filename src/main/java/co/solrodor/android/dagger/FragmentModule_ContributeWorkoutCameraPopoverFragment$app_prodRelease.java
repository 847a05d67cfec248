/*
 * Makes WorkoutCameraPopoverFragment injectable through dagger.android. The module installs a
 * subcomponent for that fragment and binds the subcomponent's builder into the map of injector
 * factories, which is keyed by fragment class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutCameraPopoverFragment$app_prodRelease.WorkoutCameraPopoverFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutCameraPopoverFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutCameraPopoverFragment$app_prodRelease() {}

  /**
   * A lookup of WorkoutCameraPopoverFragment.class in that map returns this Builder. The Builder
   * creates the subcomponent, and the subcomponent injects the fragment's members.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutCameraPopoverFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutCameraPopoverFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WorkoutCameraPopoverFragmentSubcomponent extends AndroidInjector<WorkoutCameraPopoverFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutCameraPopoverFragment> {
    }
  }
}
