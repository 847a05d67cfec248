/*
 * Fills the injectable fields of a CalendarFragment, which are an AnalyticsManager and a
 * ViewModelProvider.Factory, from two Providers held by the injector. create() or the constructor
 * stores the Providers, and each injectMembers call pulls one value from each. The analytics
 * manager is handed to MirrorFragment_MembersInjector's helper, while the factory is assigned
 * here. Only fields are touched, so the fragment must already be constructed.
 */
package co.solrodor.android.training.booking.screens.calendar;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  /**
   * Asked once per injectMembers call; whether that yields a shared or a fresh AnalyticsManager
   * depends on how the Provider is bound.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CalendarFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CalendarFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be visible within this package, and the
   * caller can inject one field without a Provider.
   */
  public static void injectViewModelFactory(CalendarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
