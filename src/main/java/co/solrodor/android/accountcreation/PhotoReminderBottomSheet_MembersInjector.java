/*
 * Injects a PhotoReminderBottomSheet, whose only injectable member here is viewModelFactory.
 * Unlike the fragment injectors, it makes no superclass injector call.
 */
package co.solrodor.android.accountcreation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoReminderBottomSheet_MembersInjector implements MembersInjector<PhotoReminderBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Holds the provider unresolved until injectMembers runs.
   */
  public PhotoReminderBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoReminderBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhotoReminderBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Resolves the single provider once per call and assigns the result through
   * injectViewModelFactory.
   */
  @Override
  public void injectMembers(PhotoReminderBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write, so viewModelFactory must stay visible within this package.
   */
  public static void injectViewModelFactory(PhotoReminderBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
