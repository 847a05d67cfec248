/*
 * Fills the injectable members of a HouseholdUpsellFragment from two providers. injectMembers
 * first sets the AnalyticsManager through MirrorFragment_MembersInjector, then sets the
 * ViewModelProvider.Factory through this class's own injectViewModelFactory.
 */
package co.solrodor.android.onboarding;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseholdUpsellFragment_MembersInjector implements MembersInjector<HouseholdUpsellFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HouseholdUpsellFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HouseholdUpsellFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HouseholdUpsellFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HouseholdUpsellFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Runs after the analytics call, so the member handled by MirrorFragment_MembersInjector is
    // set before this fragment's own field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the factory straight to the fragment's viewModelFactory field. That field must
   * therefore stay non-private and visible from this package.
   */
  public static void injectViewModelFactory(HouseholdUpsellFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
