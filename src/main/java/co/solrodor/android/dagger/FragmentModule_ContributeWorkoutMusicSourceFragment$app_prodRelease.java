/*
 * Lets WorkoutMusicSourceFragment be injected through dagger.android. A subcomponent dedicated to
 * that one fragment type is installed, and its builder is bound as the injector factory for the
 * fragment's class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.modals.audio.WorkoutMusicSourceFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutMusicSourceFragment$app_prodRelease.WorkoutMusicSourceFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutMusicSourceFragment$app_prodRelease {
  /**
   * The constructor is private because the class is abstract and holds only binding declarations,
   * so it is never instantiated.
   */
  private FragmentModule_ContributeWorkoutMusicSourceFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutMusicSourceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutMusicSourceFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WorkoutMusicSourceFragmentSubcomponent extends AndroidInjector<WorkoutMusicSourceFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutMusicSourceFragment> {
    }
  }
}
