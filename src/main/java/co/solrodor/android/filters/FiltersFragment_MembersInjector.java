/*
 * Injects FiltersFragment's view-model factory and analytics manager, writing both fields through
 * this class's own static setters rather than shared ones. Providers are taken factory first and
 * analytics second, the reverse of the emoji injectors. injectMembers follows that order, pulling
 * one value from each provider per call.
 */
package co.solrodor.android.filters;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Swapping the two arguments at a call site fails to compile, since the provider type arguments
   * differ.
   */
  public FiltersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FiltersFragment_MembersInjector(viewModelFactoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Direct field write with no null check; a null factory is stored unchanged.
   */
  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same direct write as the factory setter, so the field must be visible to this package.
   */
  public static void injectAnalyticsManager(FiltersFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
