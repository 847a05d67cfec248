/*
 * Injects a ViewModelProvider.Factory into a CameraSettingsFragment: create wraps one provider,
 * and each injectMembers call asks it for a value and passes it to injectViewModelFactory.
 */
package co.solrodor.android.tabs.settings.camera;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsFragment_MembersInjector implements MembersInjector<CameraSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CameraSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CameraSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CameraSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CameraSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sets the fragment's viewModelFactory field directly, which requires that field to be
   * accessible from this package, and lets a factory be set without a provider.
   */
  public static void injectViewModelFactory(CameraSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
