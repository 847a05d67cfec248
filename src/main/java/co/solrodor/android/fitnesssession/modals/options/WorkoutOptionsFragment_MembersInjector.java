/*
 * Sets the viewModelFactory and analyticsManager fields of a WorkoutOptionsFragment. The providers
 * are captured once through create or the constructor; injectMembers asks each for a value on
 * every call and routes it through the public static setters, which other code can also call with
 * values it already holds.
 */
package co.solrodor.android.fitnesssession.modals.options;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutOptionsFragment_MembersInjector
    implements MembersInjector<WorkoutOptionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WorkoutOptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WorkoutOptionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutOptionsFragment_MembersInjector(viewModelFactoryProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutOptionsFragment instance) {
    // The factory is set first; a failing provider leaves the earlier field written and the later
    // one untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so it must be reachable from this package; nothing here checks the
   * value for null.
   */
  public static void injectViewModelFactory(
      WorkoutOptionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalyticsManager(
      WorkoutOptionsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
