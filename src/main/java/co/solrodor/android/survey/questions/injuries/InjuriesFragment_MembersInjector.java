/*
 * Fills the injected fields of an InjuriesFragment from two Dagger providers: an analytics manager
 * and a ViewModel factory. It has no field setter of its own. It passes the fragment to the static
 * setters of the MirrorFragment and SelectListFragment injectors, so both values land in fields
 * that InjuriesFragment inherits.
 */
package co.solrodor.android.survey.questions.injuries;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjuriesFragment_MembersInjector implements MembersInjector<InjuriesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InjuriesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InjuriesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InjuriesFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InjuriesFragment instance) {
    // Each injectMembers call asks both providers again, and the analytics manager is set before
    // the factory.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This compiles only because InjuriesFragment is a SelectListFragment. The factory goes into
    // the inherited viewModelFactory field.
    SelectListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
