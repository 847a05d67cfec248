/*
 * Injects a FriendProfileFragment with an analytics manager and a ViewModelProvider.Factory. The
 * analytics manager goes through MirrorFragment's injector, and the factory is written by this
 * class itself. create and the constructor take the two providers in the same order, and
 * injectMembers pulls one value from each on every call.
 */
package co.solrodor.android.tabs.activities.you;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendProfileFragment_MembersInjector
    implements MembersInjector<FriendProfileFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FriendProfileFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FriendProfileFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FriendProfileFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FriendProfileFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This setter is public and static, so the factory can be set without a provider. Because it
   * assigns the field directly, FriendProfileFragment must keep viewModelFactory non-private and
   * non-final.
   */
  public static void injectViewModelFactory(FriendProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
