/*
 * Builds SessionTypesViewModel instances, passing each one a BookingRepository taken from a
 * Provider. create only stores the provider, and nothing is resolved until get or provideInstance
 * runs.
 */
package co.solrodor.android.training.booking.screens.sessiontypes;

import co.solrodor.android.training.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTypesViewModel_Factory implements Factory<SessionTypesViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public SessionTypesViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public SessionTypesViewModel get() {
    // Delegates to provideInstance, so every get() call builds a new view model and asks the
    // provider for a repository again.
    return provideInstance(bookingRepositoryProvider);
  }

  public static SessionTypesViewModel provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new SessionTypesViewModel(bookingRepositoryProvider.get());
  }

  public static SessionTypesViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new SessionTypesViewModel_Factory(bookingRepositoryProvider);
  }

  /**
   * Skips the Provider entirely, for callers that already hold a repository.
   */
  public static SessionTypesViewModel newSessionTypesViewModel(
      BookingRepository bookingRepository) {
    return new SessionTypesViewModel(bookingRepository);
  }
}
