/*
 * Fills a ConfirmYourInfoFragment with an AnalyticsManager and a ViewModelProvider.Factory. The
 * two Providers are captured at construction, through the constructor or create(), and
 * injectMembers pulls one value from each per call. The analytics manager is passed to
 * MirrorFragment_MembersInjector's helper instead of being assigned here, and the view model
 * factory is assigned by this class's own injectViewModelFactory.
 */
package co.solrodor.android.training.booking.screens.form;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmYourInfoFragment_MembersInjector implements MembersInjector<ConfirmYourInfoFragment> {
  /**
   * Used only in injectMembers, where it is asked for a value before the factory Provider.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ConfirmYourInfoFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static form of the constructor that returns the injector as a MembersInjector.
   */
  public static MembersInjector<ConfirmYourInfoFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ConfirmYourInfoFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmYourInfoFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Runs after the analytics step, so if the analytics Provider throws, the view model factory
    // field stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field without a null check, so a null factory is stored as is.
   */
  public static void injectViewModelFactory(ConfirmYourInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
