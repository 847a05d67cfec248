/*
 * Injects only the analytics manager into a ConnectMirrorFragment, passing the provider's value to
 * the shared injector in the fragments package; unlike its neighbours it sets no ViewModel
 * factory.
 */
package co.solrodor.android.oobe.fragments;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectMirrorFragment_MembersInjector implements MembersInjector<ConnectMirrorFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConnectMirrorFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ConnectMirrorFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConnectMirrorFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ConnectMirrorFragment instance) {
    // The provider is queried on every injectMembers call, not when the injector is created.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
