/*
 * Injects an EmojiNoteFragment when Dagger asks, using the analytics and view-model-factory
 * providers stored by create or the constructor. It has no setters of its own. Each injectMembers
 * call reads both providers once and hands the analytics manager to the bottom-sheet injector,
 * then the factory to AbstractEmojiFragment_MembersInjector.
 */
package co.solrodor.android.emoji;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiNoteFragment_MembersInjector implements MembersInjector<EmojiNoteFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EmojiNoteFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmojiNoteFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EmojiNoteFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EmojiNoteFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The abstract fragment's setter is used because the field belongs to AbstractEmojiFragment.
    // This compiles only because EmojiNoteFragment extends it, with T inferred from that
    // supertype.
    AbstractEmojiFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
