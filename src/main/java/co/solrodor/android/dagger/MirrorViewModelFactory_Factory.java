/*
 * Builds a MirrorViewModelFactory through its constructor from a map of ViewModel classes to
 * providers, resolving that map through creatorsProvider on each get.
 */
package co.solrodor.android.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class MirrorViewModelFactory_Factory implements Factory<MirrorViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public MirrorViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MirrorViewModelFactory get() {
    return provideInstance(creatorsProvider);
  }

  public static MirrorViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // Only the outer map is resolved; the ViewModel providers inside it are passed on without
    // calling get, so no view model is created here. A constructor cannot return null, so there is
    // no null check.
    return new MirrorViewModelFactory(creatorsProvider.get());
  }

  public static MirrorViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new MirrorViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Takes a map that is already resolved, for callers that do not go through a provider.
   */
  public static MirrorViewModelFactory newMirrorViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new MirrorViewModelFactory(creators);
  }
}
