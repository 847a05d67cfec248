/*
 * Fills a SelectListFragment's injected fields from an analytics-manager provider and a
 * ViewModel-factory provider. The analytics manager goes through the MirrorFragment injector's
 * static setter, and the factory goes through this class's injectViewModelFactory. That static
 * setter is shared: InjuriesFragment_MembersInjector calls it for InjuriesFragment instances as
 * well.
 */
package co.solrodor.android.survey.questions.shared.selectList;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectListFragment_MembersInjector implements MembersInjector<SelectListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectListFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectListFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectListFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Each injection fetches a fresh factory from the provider after setting the analytics
    // manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * It accepts any SelectListFragment, including subclasses such as InjuriesFragment. It writes
   * the field directly, so viewModelFactory must be visible from this package.
   */
  public static void injectViewModelFactory(SelectListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
