/*
 * Registers WorkoutPlayerFragment for dagger.android injection. A dedicated subcomponent is
 * declared, and its builder is bound with @Binds into the map of AndroidInjector factories.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.player.WorkoutPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutPlayerFragment$app_prodRelease.WorkoutPlayerFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutPlayerFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutPlayerFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutPlayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutPlayerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WorkoutPlayerFragmentSubcomponent extends AndroidInjector<WorkoutPlayerFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutPlayerFragment> {
    }
  }
}
