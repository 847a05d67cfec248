/*
 * Sets an AbilitiesFragment's two injectable members for Dagger. The constructor or the static
 * create method stores a provider for an AnalyticsManager and one for a ViewModelProvider.Factory.
 * injectMembers takes one value from each provider and leaves the actual assignment to the static
 * helpers of MirrorFragment_MembersInjector and SelectListFragment_MembersInjector. Beyond those
 * two providers, this class keeps no state of its own.
 */
package co.solrodor.android.survey.questions.abilities;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbilitiesFragment_MembersInjector implements MembersInjector<AbilitiesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The fragment receives this factory, so the view model it obtains depends on what this provider
   * hands out.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbilitiesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AbilitiesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbilitiesFragment_MembersInjector(analyticsManagerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbilitiesFragment instance) {
    // The AnalyticsManager is set first and the view-model factory second, each from a fresh
    // provider lookup on this call.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SelectListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
