/*
 * Supplies NameLocationFragment with two values. Its analytics manager is set through
 * MirrorFragment_MembersInjector, and its ViewModelProvider.Factory is set by this class's own
 * injectViewModelFactory.
 */
package co.solrodor.android.accountcreation;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameLocationFragment_MembersInjector implements MembersInjector<NameLocationFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores both providers unresolved; values are fetched only inside injectMembers.
   */
  public NameLocationFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NameLocationFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NameLocationFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Reads each provider once per call, setting the inherited field first and then the fragment's
   * viewModelFactory.
   */
  @Override
  public void injectMembers(NameLocationFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so viewModelFactory must stay reachable from this package. Because
   * the method is static, it can also be called with a factory that did not come from a provider.
   */
  public static void injectViewModelFactory(NameLocationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
