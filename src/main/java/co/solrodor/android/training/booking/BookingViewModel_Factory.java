/*
 * Produces BookingViewModel instances for Dagger from a BookingRepository, a UserRepository and an
 * AnalyticsManager. Every get call resolves the three providers afresh and constructs a new view
 * model, so whether view models share a repository or analytics manager depends on how those
 * providers are scoped, not on this class.
 */
package co.solrodor.android.training.booking;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Holds the three providers without resolving them.
   */
  public BookingViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BookingViewModel get() {
    return provideInstance(bookingRepositoryProvider, userRepositoryProvider, analyticsManagerProvider);
  }

  public static BookingViewModel provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are consulted left to right, repository first and analytics manager last; an
    // exception from any of them aborts construction.
    return new BookingViewModel(bookingRepositoryProvider.get(), userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static BookingViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BookingViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Takes resolved objects directly, so no provider lookup happens.
   */
  public static BookingViewModel newBookingViewModel(BookingRepository bookingRepository,
      UserRepository userRepository, AnalyticsManager analyticsManager) {
    return new BookingViewModel(bookingRepository, userRepository, analyticsManager);
  }
}
