/*
 * Builds PreFitnessViewModelFactory objects by reading a ViewModelProvider.Factory from the stored
 * provider and passing it to the constructor. create wraps a provider in this factory, and
 * newPreFitnessViewModelFactory skips providers for callers that already hold the factory.
 */
package co.solrodor.android.preworkout;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreFitnessViewModelFactory_Factory implements Factory<PreFitnessViewModelFactory> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreFitnessViewModelFactory_Factory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public PreFitnessViewModelFactory get() {
    // Each call reads the provider again and builds a new PreFitnessViewModelFactory. Whether the
    // wrapped ViewModelProvider.Factory is shared between calls depends on how that provider is
    // bound.
    return provideInstance(viewModelFactoryProvider);
  }

  public static PreFitnessViewModelFactory provideInstance(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreFitnessViewModelFactory(viewModelFactoryProvider.get());
  }

  public static PreFitnessViewModelFactory_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreFitnessViewModelFactory_Factory(viewModelFactoryProvider);
  }

  public static PreFitnessViewModelFactory newPreFitnessViewModelFactory(
      ViewModelProvider.Factory viewModelFactory) {
    return new PreFitnessViewModelFactory(viewModelFactory);
  }
}
