/*
 * Builds CalendarViewModel instances from a Provider of BookingRepository. Each get() call goes
 * through provideInstance, which pulls one repository from the Provider and passes it to the view
 * model's constructor.
 */
package co.solrodor.android.training.booking.screens.calendar;

import co.solrodor.android.training.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public CalendarViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Each call constructs a new view model, and the repository is fetched again from the Provider
    // each time.
    return provideInstance(bookingRepositoryProvider);
  }

  public static CalendarViewModel provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new CalendarViewModel(bookingRepositoryProvider.get());
  }

  public static CalendarViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new CalendarViewModel_Factory(bookingRepositoryProvider);
  }

  /**
   * Takes a ready repository, for callers that already hold one and need no Provider.
   */
  public static CalendarViewModel newCalendarViewModel(BookingRepository bookingRepository) {
    return new CalendarViewModel(bookingRepository);
  }
}
