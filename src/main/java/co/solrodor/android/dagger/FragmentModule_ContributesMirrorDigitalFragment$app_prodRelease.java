/*
 * Lets MirrorDigitalFragment receive injected members through dagger.android. A subcomponent is
 * declared on this module, and a map binding makes its builder the fragment's injector factory.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.onboarding.MirrorDigitalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributesMirrorDigitalFragment$app_prodRelease.MirrorDigitalFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesMirrorDigitalFragment$app_prodRelease {
  private FragmentModule_ContributesMirrorDigitalFragment$app_prodRelease() {}

  /**
   * The map key is MirrorDigitalFragment.class. The value is the subcomponent builder, used as the
   * factory that builds an injector for each fragment instance.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(MirrorDigitalFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MirrorDigitalFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MirrorDigitalFragmentSubcomponent extends AndroidInjector<MirrorDigitalFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MirrorDigitalFragment> {
    }
  }
}
