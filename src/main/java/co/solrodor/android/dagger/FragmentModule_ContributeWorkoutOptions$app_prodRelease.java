/*
 * Declares how WorkoutOptionsFragment gets its dependencies under dagger.android. It uses a
 * subcomponent extending AndroidInjector for that fragment, and binds the subcomponent's builder
 * into the factory map under WorkoutOptionsFragment.class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.modals.options.WorkoutOptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutOptions$app_prodRelease.WorkoutOptionsFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutOptions$app_prodRelease {
  private FragmentModule_ContributeWorkoutOptions$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutOptionsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutOptionsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface WorkoutOptionsFragmentSubcomponent extends AndroidInjector<WorkoutOptionsFragment> {

    /**
     * This Builder adds nothing to AndroidInjector.Builder. Its inherited seed and build steps
     * create a subcomponent bound to one fragment instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutOptionsFragment> {
    }
  }
}
