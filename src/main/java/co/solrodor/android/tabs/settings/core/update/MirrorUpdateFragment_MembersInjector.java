/*
 * Sets the view-model factory on a MirrorUpdateFragment that already exists. The provider given to
 * create is kept in a field, and injectMembers calls get() on it once per injection. The result
 * goes to injectViewModelFactory, which assigns it straight to the fragment's field.
 */
package co.solrodor.android.tabs.settings.core.update;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MirrorUpdateFragment_MembersInjector implements MembersInjector<MirrorUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MirrorUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MirrorUpdateFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MirrorUpdateFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MirrorUpdateFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MirrorUpdateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Package-level field access, so the fragment's viewModelFactory field has to remain
    // non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
