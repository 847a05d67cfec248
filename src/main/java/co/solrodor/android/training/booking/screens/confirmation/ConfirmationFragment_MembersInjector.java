/*
 * Injects a ConfirmationFragment with an AnalyticsManager and a ViewModelProvider.Factory taken
 * from two stored Providers. The constructor or create() captures the Providers, and injectMembers
 * then asks each one for a single value per fragment. The analytics value goes through
 * MirrorFragment_MembersInjector's static helper, and the factory value is written by this class's
 * own static setter.
 */
package co.solrodor.android.training.booking.screens.confirmation;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
  /**
   * Read only inside injectMembers, once per fragment injected.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConfirmationFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<ConfirmationFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConfirmationFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    // Analytics is set before the view model factory, and both are set in one call, so the
    // fragment sees neither field half-set after injectMembers returns normally.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public so that other code can set this one field on its own, and the plain assignment requires
   * viewModelFactory to be non-private.
   */
  public static void injectViewModelFactory(ConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
