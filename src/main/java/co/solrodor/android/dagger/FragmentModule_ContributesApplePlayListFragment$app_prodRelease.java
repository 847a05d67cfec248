/*
 * Makes ApplePlayListFragment injectable through dagger.android. A dedicated subcomponent is
 * paired with a @Binds @IntoMap entry that exposes its builder under ApplePlayListFragment.class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.fitnesssession.modals.audio.ApplePlayListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributesApplePlayListFragment$app_prodRelease.ApplePlayListFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesApplePlayListFragment$app_prodRelease {
  private FragmentModule_ContributesApplePlayListFragment$app_prodRelease() {}

  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(ApplePlayListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ApplePlayListFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent serves one fragment type. As a child of whichever component installs this
   * module, it can draw on that component's bindings.
   */
  @Subcomponent
  public interface ApplePlayListFragmentSubcomponent extends AndroidInjector<ApplePlayListFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ApplePlayListFragment> {
    }
  }
}
