/*
 * Injects a CoreSettingsFragment with a ViewModelProvider.Factory: create wraps the provider, and
 * each injectMembers call takes a value from it and passes it to injectViewModelFactory.
 */
package co.solrodor.android.tabs.settings.core;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoreSettingsFragment_MembersInjector implements MembersInjector<CoreSettingsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoreSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoreSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoreSettingsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoreSettingsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory on CoreSettingsFragment must not be private;
   * callers that already hold a factory can use this without a provider.
   */
  public static void injectViewModelFactory(CoreSettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
