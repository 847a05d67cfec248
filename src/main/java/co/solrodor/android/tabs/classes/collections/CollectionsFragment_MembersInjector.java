/*
 * Fills a CollectionsFragment's injectable fields from two providers held since construction.
 * injectMembers resolves the analytics manager and passes it to the shared MirrorFragment injector
 * for the inherited field. It then resolves the view-model factory and assigns it through the
 * static injectViewModelFactory. Each call pulls fresh values from the providers, so injecting
 * twice may replace both fields.
 */
package co.solrodor.android.tabs.classes.collections;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionsFragment_MembersInjector
    implements MembersInjector<CollectionsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CollectionsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CollectionsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CollectionsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CollectionsFragment instance) {
    // The inherited field is set by the superclass injector, so a change to how MirrorFragment
    // stores the analytics manager happens there, not here.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CollectionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This plain field assignment requires viewModelFactory to be reachable from this package;
    // null is written as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
