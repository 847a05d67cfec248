/*
 * Injects a PreWorkoutRequestFactory into a PreWorkoutViewModel that already exists by assigning
 * its field directly. injectMembers asks the provider for a value on each call, while the static
 * setter lets callers that already hold a factory assign the same field.
 */
package co.solrodor.android.preworkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreWorkoutViewModel_MembersInjector implements MembersInjector<PreWorkoutViewModel> {
  private final Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider;

  public PreWorkoutViewModel_MembersInjector(
      Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider) {
    this.preWorkoutRequestFactoryProvider = preWorkoutRequestFactoryProvider;
  }

  public static MembersInjector<PreWorkoutViewModel> create(
      Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider) {
    return new PreWorkoutViewModel_MembersInjector(preWorkoutRequestFactoryProvider);
  }

  @Override
  public void injectMembers(PreWorkoutViewModel instance) {
    // The provider is asked once per injected instance, so whether view models share one factory
    // depends on how the provider is bound, not on this class.
    injectPreWorkoutRequestFactory(instance, preWorkoutRequestFactoryProvider.get());
  }

  public static void injectPreWorkoutRequestFactory(PreWorkoutViewModel instance,
      PreWorkoutRequestFactory preWorkoutRequestFactory) {
    instance.preWorkoutRequestFactory = preWorkoutRequestFactory;
  }
}
