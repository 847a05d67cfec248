/*
 * Fills the two injectable fields of a WorkoutPlayerSettingsFragment from stored Dagger providers.
 * create or the constructor only captures the providers; injectMembers later pulls one value from
 * each and hands it to the static setters of the AnalyticsBottomSheetFragment and
 * BaseAudioSettingsFragment injectors, so no field is written in this class directly.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutPlayerSettingsFragment_MembersInjector
    implements MembersInjector<WorkoutPlayerSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutPlayerSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutPlayerSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutPlayerSettingsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutPlayerSettingsFragment instance) {
    // Analytics is set before the view model factory; if the second provider throws, the analytics
    // field stays set and the factory field is left untouched.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseAudioSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
