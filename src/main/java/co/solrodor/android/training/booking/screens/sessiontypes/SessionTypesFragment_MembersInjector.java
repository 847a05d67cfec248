/*
 * Supplies a SessionTypesFragment with its analytics manager and view-model factory, each taken
 * from its own Provider. injectMembers fills the analytics manager first, through the injector of
 * the MirrorFragment base class, and then the fragment's own factory. The fragment must not use
 * either field until injectMembers has run.
 */
package co.solrodor.android.training.booking.screens.sessiontypes;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionTypesFragment_MembersInjector implements MembersInjector<SessionTypesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SessionTypesFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SessionTypesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SessionTypesFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SessionTypesFragment instance) {
    // The analytics field belongs to the base class, so its setter is reused rather than assigning
    // it here; a fresh get() on each provider happens on every injectMembers call.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private and visible in this
   * package; also callable alone, for example from tests, with a factory already in hand.
   */
  public static void injectViewModelFactory(SessionTypesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
