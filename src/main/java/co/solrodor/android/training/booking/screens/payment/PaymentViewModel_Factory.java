/*
 * Builds PaymentViewModel instances that need a BookingRepository, a UserRepository and the
 * Application. The three Providers are stored at construction; get() forwards them to
 * provideInstance, which pulls one value from each in that order and calls the three-argument
 * constructor. newPaymentViewModel takes the three objects directly. The Application Provider is
 * named context, matching the view model's constructor parameter.
 */
package co.solrodor.android.training.booking.screens.payment;

import android.app.Application;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.training.booking.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Typed as Application rather than a general Context, so only the application object can be
   * supplied here, not an Activity.
   */
  private final Provider<Application> contextProvider;

  public PaymentViewModel_Factory(Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Makes a new view model each time; the factory itself keeps no instance between calls.
    return provideInstance(bookingRepositoryProvider, userRepositoryProvider, contextProvider);
  }

  public static PaymentViewModel provideInstance(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    // Providers are asked left to right: booking, user, then application. An exception from an
    // earlier one means the later ones are never asked.
    return new PaymentViewModel(bookingRepositoryProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static factory equivalent to calling the constructor with the same three Providers.
   */
  public static PaymentViewModel_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    return new PaymentViewModel_Factory(bookingRepositoryProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Direct construction for callers that already have all three objects, with the same argument
   * order as provideInstance.
   */
  public static PaymentViewModel newPaymentViewModel(BookingRepository bookingRepository,
      UserRepository userRepository, Application context) {
    return new PaymentViewModel(bookingRepository, userRepository, context);
  }
}
