/*
 * Injects an existing PreWorkoutSettingsFragment with an AnalyticsManager and a
 * ViewModelProvider.Factory taken from two stored providers. injectMembers makes the same two
 * assignments as PreWorkoutSettingsFragment_Factory.provideInstance, through the same helpers and
 * in the same order, but on a fragment created elsewhere.
 */
package co.solrodor.android.preworkout;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsFragment_MembersInjector;
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreWorkoutSettingsFragment_MembersInjector implements MembersInjector<PreWorkoutSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreWorkoutSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreWorkoutSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreWorkoutSettingsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreWorkoutSettingsFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseAudioSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
