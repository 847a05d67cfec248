/*
 * Produces ConfirmYourInfoViewModel objects from a BookingRepository and a UserRepository. Both
 * arrive as Providers stored at construction; get() hands them to provideInstance, which requests
 * one value from each and calls the two-argument constructor. newConfirmYourInfoViewModel is the
 * path for callers that already hold both repositories. Booking comes before user in every
 * signature, and swapping them would not compile because the types differ.
 */
package co.solrodor.android.training.booking.screens.form;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.training.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmYourInfoViewModel_Factory implements Factory<ConfirmYourInfoViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  /**
   * Asked for a value on every get(), after the booking repository Provider.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public ConfirmYourInfoViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConfirmYourInfoViewModel get() {
    // No caching: two get() calls give two distinct view models, each built with values just
    // fetched from the Providers.
    return provideInstance(bookingRepositoryProvider, userRepositoryProvider);
  }

  public static ConfirmYourInfoViewModel provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Booking repository is fetched first; an exception from it skips the UserRepository Provider.
    return new ConfirmYourInfoViewModel(bookingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor, offered as a static factory method.
   */
  public static ConfirmYourInfoViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ConfirmYourInfoViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction with no Provider lookups, for callers that already hold both repositories.
   */
  public static ConfirmYourInfoViewModel newConfirmYourInfoViewModel(
      BookingRepository bookingRepository, UserRepository userRepository) {
    return new ConfirmYourInfoViewModel(bookingRepository, userRepository);
  }
}
