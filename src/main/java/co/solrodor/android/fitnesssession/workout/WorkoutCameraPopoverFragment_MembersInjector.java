/*
 * Sets the fields of a WorkoutCameraPopoverFragment. injectMembers first gives the analytics
 * manager to the AnalyticsBottomSheetFragment_MembersInjector helper, then assigns the view model
 * factory through this class's own static injectViewModelFactory. Both values are fetched from
 * their providers on each call.
 */
package co.solrodor.android.fitnesssession.workout;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutCameraPopoverFragment_MembersInjector implements MembersInjector<WorkoutCameraPopoverFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutCameraPopoverFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutCameraPopoverFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutCameraPopoverFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutCameraPopoverFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This is the same static helper that code already holding a factory can call directly,
    // without a Provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WorkoutCameraPopoverFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must be visible from this package. A null
    // instance throws NullPointerException here.
    instance.viewModelFactory = viewModelFactory;
  }
}
