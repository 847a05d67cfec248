/*
 * Connects WorkoutPlayerSettingsFragment to dagger.android injection. It pairs a subcomponent for
 * that fragment with a map binding that exposes the subcomponent's builder as the factory for
 * WorkoutPlayerSettingsFragment.class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.modals.audio.WorkoutPlayerSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutPlayerSettingsFragment$app_prodRelease.WorkoutPlayerSettingsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutPlayerSettingsFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutPlayerSettingsFragment$app_prodRelease() {}

  /**
   * Map entries are keyed by class, so one fragment class can take only one such binding in a
   * component. A second binding for the same class would clash as a duplicate key.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutPlayerSettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutPlayerSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WorkoutPlayerSettingsFragmentSubcomponent extends AndroidInjector<WorkoutPlayerSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutPlayerSettingsFragment> {
    }
  }
}
