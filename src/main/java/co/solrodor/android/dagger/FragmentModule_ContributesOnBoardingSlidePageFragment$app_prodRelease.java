/*
 * Registers DeliveryInfoFragment for dagger.android injection. The module declares its
 * subcomponent and binds the subcomponent builder as the factory stored under
 * DeliveryInfoFragment.class.
 */
package co.solrodor.android.dagger;

import androidx.fragment.app.Fragment;

import co.solrodor.android.onboarding.DeliveryInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(
      subcomponents = FragmentModule_ContributesOnBoardingSlidePageFragment$app_prodRelease.DeliveryInfoFragmentSubcomponent.class
)
public abstract class FragmentModule_ContributesOnBoardingSlidePageFragment$app_prodRelease {
  private FragmentModule_ContributesOnBoardingSlidePageFragment$app_prodRelease() {}

  /**
   * The key and the builder both refer to DeliveryInfoFragment, so a lookup by that class yields
   * an injector typed for exactly that fragment.
   */
  @Binds
  @IntoMap
  @dagger.android.support.FragmentKey(DeliveryInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DeliveryInfoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DeliveryInfoFragmentSubcomponent extends AndroidInjector<DeliveryInfoFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeliveryInfoFragment> {
    }
  }
}
