/*
 * Fills the injectable fields of an already created MusicSourceFragment. Each injectMembers call
 * reads three providers and writes the results in a fixed order: analytics manager, then
 * view-model factory, then item model factory. The analytics manager is written through the
 * AnalyticsBottomSheetFragment injector's helper rather than a local setter, since that helper
 * accepts a MusicSourceFragment.
 */
package co.solrodor.android.tabs.settings;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemModelFactory;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicSourceFragment_MembersInjector implements MembersInjector<MusicSourceFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provides a MusicSourceItemModelFactory. The value lands in the fragment's
   * musicSourceItemPresenterFactory field.
   */
  private final Provider<MusicSourceItemModelFactory> musicSourceItemPresenterFactoryProvider;

  public MusicSourceFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicSourceItemModelFactory> musicSourceItemPresenterFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.musicSourceItemPresenterFactoryProvider = musicSourceItemPresenterFactoryProvider;
  }

  public static MembersInjector<MusicSourceFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicSourceItemModelFactory> musicSourceItemPresenterFactoryProvider) {
    return new MusicSourceFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider, musicSourceItemPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(MusicSourceFragment instance) {
    // This goes through the bottom-sheet helper, unlike the Live and Settings injectors, which use
    // the MirrorFragment helper.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMusicSourceItemPresenterFactory(instance, musicSourceItemPresenterFactoryProvider.get());
  }

  /**
   * This is a direct field write with no checks.
   */
  public static void injectViewModelFactory(MusicSourceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the item model factory as given, null included. The same type is also one of
   * MusicSourceViewModel_Factory's dependencies, so whether fragment and view model share one
   * instance depends on the provider binding.
   */
  public static void injectMusicSourceItemPresenterFactory(MusicSourceFragment instance,
      MusicSourceItemModelFactory musicSourceItemPresenterFactory) {
    instance.musicSourceItemPresenterFactory = musicSourceItemPresenterFactory;
  }
}
