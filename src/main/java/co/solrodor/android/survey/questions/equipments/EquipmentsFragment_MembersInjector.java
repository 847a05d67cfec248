/*
 * Fills the injectable fields of an existing EquipmentsFragment from two providers that the
 * constructor or create captures once. Each injectMembers call pulls one value from each provider.
 * It then passes the fragment and that value to static setters on the MirrorFragment and
 * SelectListFragment injectors: the analytics manager first, the view-model factory second.
 */
package co.solrodor.android.survey.questions.equipments;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.survey.questions.shared.selectList.SelectListFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentsFragment_MembersInjector implements MembersInjector<EquipmentsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EquipmentsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EquipmentsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EquipmentsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EquipmentsFragment instance) {
    // Nothing is cached here. Every injectMembers call asks both providers again, so injecting two
    // fragments reads each binding twice, and a provider that fails or returns null surfaces at
    // injection time, not when this injector is built.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    SelectListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
