/*
 * Injects an EmojisFragment's analytics manager and view-model factory from two providers stored
 * at construction. injectMembers reads each provider once per call. It passes the analytics
 * manager to the bottom-sheet injector's setter first and the factory to
 * AbstractEmojiFragment_MembersInjector second, because the fields belong to those supertypes.
 */
package co.solrodor.android.emoji;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojisFragment_MembersInjector implements MembersInjector<EmojisFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmojisFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmojisFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmojisFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmojisFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This compiles only because EmojisFragment is an AbstractEmojiFragment subtype; that is why
    // the shared setter is reused.
    AbstractEmojiFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
