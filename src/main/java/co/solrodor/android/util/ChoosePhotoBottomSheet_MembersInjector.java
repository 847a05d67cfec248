/*
 * Gives a ChoosePhotoBottomSheet its ViewModelProvider.Factory, taken from a Provider when
 * injectMembers runs. The sheet needs this before it can obtain its view model, so injection has
 * to happen before that lookup.
 */
package co.solrodor.android.util;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePhotoBottomSheet_MembersInjector implements MembersInjector<ChoosePhotoBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChoosePhotoBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChoosePhotoBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChoosePhotoBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChoosePhotoBottomSheet instance) {
    // Reads the provider on every call, so injecting the same sheet twice may replace the factory
    // with a different instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ChoosePhotoBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write, which needs viewModelFactory to be non-private in this package; null is
    // stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
