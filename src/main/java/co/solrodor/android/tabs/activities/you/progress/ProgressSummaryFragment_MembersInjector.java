/*
 * Fills a ProgressSummaryFragment's injectable fields from two providers supplied at construction.
 * Each injectMembers call pulls one value from each provider. The analytics manager goes through
 * the shared MirrorFragment injector, which sets the inherited field. The view-model factory is
 * then assigned here. The static create builds the injector, and the static injectViewModelFactory
 * sets that one field on an existing fragment.
 */
package co.solrodor.android.tabs.activities.you.progress;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressSummaryFragment_MembersInjector
    implements MembersInjector<ProgressSummaryFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProgressSummaryFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ProgressSummaryFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProgressSummaryFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgressSummaryFragment instance) {
    // No value is cached, so repeated injections return whatever the provider's scoping yields,
    // either one shared object or a new one per call.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ProgressSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must stay non-private and in this package;
    // a null argument is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}
