/*
 * Makes WorkoutPlayerListFragment injectable. A subcomponent typed to that fragment is attached to
 * the module, and its builder is added to the class-keyed injector factory map that dagger.android
 * consults.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.preworkout.playerlist.WorkoutPlayerListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributeWorkoutPlayerListFragment$app_prodRelease.WorkoutPlayerListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributeWorkoutPlayerListFragment$app_prodRelease {
  private FragmentModule_ContributeWorkoutPlayerListFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(WorkoutPlayerListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WorkoutPlayerListFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector of the fragment type gives the subcomponent its inject method. The
   * fragment's own injected members decide what the subcomponent supplies.
   */
  @Subcomponent
  public interface WorkoutPlayerListFragmentSubcomponent extends AndroidInjector<WorkoutPlayerListFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WorkoutPlayerListFragment> {
    }
  }
}
