/*
 * Injects a WorkoutMusicSourceFragment: the analytics manager is set through
 * AnalyticsBottomSheetFragment_MembersInjector, then the view model factory through the static
 * helper below. Each of the two Providers captured at construction is queried exactly once per
 * injectMembers call.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutMusicSourceFragment_MembersInjector implements MembersInjector<WorkoutMusicSourceFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutMusicSourceFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutMusicSourceFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutMusicSourceFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutMusicSourceFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be non-private and visible from this
   * package; the helper is public and static so other injectors can reuse it, and it stores null
   * without complaint.
   */
  public static void injectViewModelFactory(WorkoutMusicSourceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
