/*
 * Injects an AudioSettingsFragment with no setter of its own: the analytics manager goes through
 * AnalyticsBottomSheetFragment_MembersInjector and the view model factory through
 * BaseAudioSettingsFragment_MembersInjector, in that order, with each Provider queried once per
 * injectMembers call.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioSettingsFragment_MembersInjector implements MembersInjector<AudioSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AudioSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AudioSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AudioSettingsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AudioSettingsFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This call compiles only because an AudioSettingsFragment can be passed where a
    // BaseAudioSettingsFragment is expected; if that type relationship changes, this line must
    // change with it.
    BaseAudioSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
