/*
 * Injects a SelectReactionFragment's analytics manager and view-model factory from two providers
 * stored at construction. Each injectMembers call reads both providers once. It writes analytics
 * through the bottom-sheet injector's setter, then the factory through
 * AbstractEmojiFragment_MembersInjector's setter.
 */
package co.solrodor.android.emoji;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectReactionFragment_MembersInjector implements MembersInjector<SelectReactionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectReactionFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectReactionFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectReactionFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectReactionFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Valid only because SelectReactionFragment extends AbstractEmojiFragment, whose field this
    // setter writes.
    AbstractEmojiFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
