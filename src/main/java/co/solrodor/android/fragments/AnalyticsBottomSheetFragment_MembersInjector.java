/*
 * Supplies an AnalyticsBottomSheetFragment with its AnalyticsManager through Dagger's
 * MembersInjector contract. The provider held here is resolved only when injectMembers runs, and
 * the resolved value is written straight onto the fragment's field.
 */
package co.solrodor.android.fragments;

import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsBottomSheetFragment_MembersInjector implements MembersInjector<AnalyticsBottomSheetFragment> {
  /**
   * Queried once per injectMembers call and never at construction, so building the injector does
   * not resolve the analytics dependency.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AnalyticsBottomSheetFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AnalyticsBottomSheetFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AnalyticsBottomSheetFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AnalyticsBottomSheetFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(AnalyticsBottomSheetFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
