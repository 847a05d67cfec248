/*
 * Supplies a FindMirrorsFragment with its ViewModelProvider.Factory: create wraps one provider,
 * and each injectMembers call fetches a value from it and passes it to injectViewModelFactory.
 */
package co.solrodor.android.tabs.settings.advanced;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMirrorsFragment_MembersInjector implements MembersInjector<FindMirrorsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FindMirrorsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FindMirrorsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FindMirrorsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FindMirrorsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the fragment's viewModelFactory field, so that field cannot be private; a
   * null argument is stored as is.
   */
  public static void injectViewModelFactory(FindMirrorsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
