/*
 * Fills the injectable fields of an AbstractEmojiFragment once Dagger has built it, using two
 * providers captured at construction. injectMembers takes one value from each provider per call.
 * It sets the analytics manager first, through the analytics bottom-sheet injector's static
 * setter, and then the view-model factory, through this class's own static setter. The emoji
 * fragment injectors in this package call that same static setter, so they all write this one
 * field.
 */
package co.solrodor.android.emoji;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractEmojiFragment_MembersInjector<T> implements MembersInjector<AbstractEmojiFragment<T>> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AbstractEmojiFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * T is chosen at the call site, and the returned injector accepts only fragments of that same T.
   */
  public static <T> MembersInjector<AbstractEmojiFragment<T>> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AbstractEmojiFragment_MembersInjector<T>(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AbstractEmojiFragment<T> instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible to this package. There is no null
   * check, so a null factory is stored as it is.
   */
  public static <T> void injectViewModelFactory(AbstractEmojiFragment<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
