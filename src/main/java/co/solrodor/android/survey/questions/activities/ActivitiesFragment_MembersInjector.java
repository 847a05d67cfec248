/*
 * Sets an ActivitiesFragment's two injectable members for Dagger. The constructor or create stores
 * an AnalyticsManager provider and a ViewModelProvider.Factory provider. injectMembers takes one
 * value from each provider and hands the assignments to the static helpers of
 * MirrorFragment_MembersInjector and SelectListFragment_MembersInjector, without setting fields
 * itself.
 */
package co.solrodor.android.survey.questions.activities;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesFragment_MembersInjector implements MembersInjector<ActivitiesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The fragment receives this factory, so the view model it builds depends on what this provider
   * returns.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivitiesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivitiesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivitiesFragment_MembersInjector(analyticsManagerProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // The AnalyticsManager is set before the view-model factory, and each value comes from a
    // provider lookup made on this call.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SelectListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
