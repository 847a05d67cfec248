/*
 * Sets the view-model factory on a SleepModeFragment that already exists. injectMembers reads the
 * stored provider again on each call and hands the result to the static injectViewModelFactory,
 * which assigns the fragment's field directly.
 */
package co.solrodor.android.tabs.settings.core.sleepMode;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepModeFragment_MembersInjector implements MembersInjector<SleepModeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SleepModeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SleepModeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SleepModeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SleepModeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SleepModeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check; whatever the provider returned, including null, ends up
    // in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
