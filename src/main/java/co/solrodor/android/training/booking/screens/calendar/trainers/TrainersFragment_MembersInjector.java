/*
 * Sets the ViewModelProvider.Factory field of a TrainersFragment from a single stored Provider.
 * Unlike the sibling fragment injectors, this one has no analytics step.
 */
package co.solrodor.android.training.booking.screens.calendar.trainers;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainersFragment_MembersInjector implements MembersInjector<TrainersFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TrainersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrainersFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TrainersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrainersFragment instance) {
    // One factory value is requested from the Provider on every injection, so injecting two
    // fragments asks the Provider twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so viewModelFactory must not be private and must be reachable from
   * this package.
   */
  public static void injectViewModelFactory(TrainersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
