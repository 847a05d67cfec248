/*
 * Sets the injectable fields of an existing ActivityCommentsFragment, in the same way as the
 * ActivityFragment injector. One AnalyticsManager goes to MirrorFragment_MembersInjector, then one
 * ViewModelProvider.Factory goes to injectViewModelFactory. Both come from providers stored at
 * construction and are fetched again on each injectMembers call.
 */
package co.solrodor.android.tabs.activities.comments;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCommentsFragment_MembersInjector implements MembersInjector<ActivityCommentsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivityCommentsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivityCommentsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivityCommentsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityCommentsFragment instance) {
    // Analytics is set first, so if a provider's get() throws, the view-model factory field is
    // left unset.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityCommentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment, so viewModelFactory must not be private, and the value is
    // stored as given with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
