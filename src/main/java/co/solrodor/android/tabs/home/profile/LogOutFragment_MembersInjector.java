/*
 * Gives a LogOutFragment its ViewModelProvider.Factory after construction. The factory is read
 * from a Provider on each injectMembers call and stored through the static setter, which can also
 * be called directly with a ready factory.
 */
package co.solrodor.android.tabs.home.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutFragment_MembersInjector implements MembersInjector<LogOutFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LogOutFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LogOutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LogOutFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LogOutFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LogOutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the fragment's field cannot be private and must be reachable
    // from this package; no null check is made.
    instance.viewModelFactory = viewModelFactory;
  }
}
