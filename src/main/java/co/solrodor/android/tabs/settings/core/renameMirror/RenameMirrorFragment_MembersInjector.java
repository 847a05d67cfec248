/*
 * Sets the view-model factory on a RenameMirrorFragment that already exists. Dagger keeps one
 * factory provider per injector. injectMembers reads that provider once per call and passes the
 * result to the static injectViewModelFactory, which writes the fragment's field directly.
 */
package co.solrodor.android.tabs.settings.core.renameMirror;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameMirrorFragment_MembersInjector implements MembersInjector<RenameMirrorFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RenameMirrorFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RenameMirrorFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RenameMirrorFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RenameMirrorFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RenameMirrorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write, so viewModelFactory must stay visible to this package; making it
    // private would break compilation here.
    instance.viewModelFactory = viewModelFactory;
  }
}
