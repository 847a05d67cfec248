/*
 * Builds PreWorkoutSettingsFragment instances and injects them straight away. provideInstance
 * creates the fragment with its no-argument constructor, then sets the analytics manager and the
 * ViewModelProvider.Factory through the AnalyticsBottomSheetFragment_MembersInjector and
 * BaseAudioSettingsFragment_MembersInjector helpers, so the fragment it returns already has both
 * fields set.
 */
package co.solrodor.android.preworkout;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsFragment_MembersInjector;
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreWorkoutSettingsFragment_Factory implements Factory<PreWorkoutSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreWorkoutSettingsFragment_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PreWorkoutSettingsFragment get() {
    return provideInstance(analyticsManagerProvider, viewModelFactoryProvider);
  }

  public static PreWorkoutSettingsFragment provideInstance(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    PreWorkoutSettingsFragment instance = new PreWorkoutSettingsFragment();
    // Fields are set right after construction and before the instance leaves this method, so
    // callers of get never receive an uninjected fragment.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseAudioSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static PreWorkoutSettingsFragment_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreWorkoutSettingsFragment_Factory(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Unlike provideInstance, this returns a bare fragment with neither field set. Callers must
   * inject it themselves, for example with PreWorkoutSettingsFragment_MembersInjector.
   */
  public static PreWorkoutSettingsFragment newPreWorkoutSettingsFragment() {
    return new PreWorkoutSettingsFragment();
  }
}
