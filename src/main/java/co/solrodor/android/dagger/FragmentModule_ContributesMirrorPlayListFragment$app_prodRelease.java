/*
 * Wires MirrorPlayListFragment into dagger.android. A subcomponent extending AndroidInjector for
 * that fragment is installed, and its builder is bound into the injector factory map keyed by
 * fragment class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.modals.audio.MirrorPlayListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributesMirrorPlayListFragment$app_prodRelease.MirrorPlayListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesMirrorPlayListFragment$app_prodRelease {
  private FragmentModule_ContributesMirrorPlayListFragment$app_prodRelease() {}

  /**
   * Only the key and types differ from the other fragment modules here. The Builder parameter type
   * selects the subcomponent that injects MirrorPlayListFragment.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(MirrorPlayListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MirrorPlayListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MirrorPlayListFragmentSubcomponent extends AndroidInjector<MirrorPlayListFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MirrorPlayListFragment> {
    }
  }
}
