/*
 * Injects a BaseAudioSettingsFragment by setting the analytics manager through
 * AnalyticsBottomSheetFragment_MembersInjector and then the view model factory through the static
 * helper below, with one Provider lookup each per injectMembers call.
 * AudioSettingsFragment_MembersInjector also calls that helper, so it serves that type as well.
 */
package co.solrodor.android.fitnesssession.modals.audio;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAudioSettingsFragment_MembersInjector implements MembersInjector<BaseAudioSettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseAudioSettingsFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseAudioSettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseAudioSettingsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseAudioSettingsFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so injectors of other types can set this one field; it writes the field
   * directly with no null check, so renaming the field or narrowing its visibility breaks those
   * callers too.
   */
  public static void injectViewModelFactory(BaseAudioSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
