/*
 * Injects a ViewModelProvider.Factory into a BleMirrorFragment: create wraps one provider, and
 * each injectMembers call asks that provider for a factory and hands it to injectViewModelFactory.
 */
package co.solrodor.android.tabs.settings.advanced;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleMirrorFragment_MembersInjector implements MembersInjector<BleMirrorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BleMirrorFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BleMirrorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BleMirrorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BleMirrorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory on BleMirrorFragment must stay visible to this
   * package; the static form also lets callers set the field without a provider.
   */
  public static void injectViewModelFactory(BleMirrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
