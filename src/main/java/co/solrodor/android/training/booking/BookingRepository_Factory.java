/*
 * Builds BookingRepository instances for Dagger from three services: an AcuityService, a
 * BookingService and a TrainingService. get passes its stored providers to provideInstance, which
 * resolves each one and constructs a new repository per call, while newBookingRepository takes
 * services that are already resolved.
 */
package co.solrodor.android.training.booking;

import co.solrodor.android.network.API.TrainingService;
import co.solrodor.android.training.booking.services.BookingService;
import co.solrodor.android.training.booking.services.acuity.AcuityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingRepository_Factory implements Factory<BookingRepository> {
  private final Provider<AcuityService> acuityServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  private final Provider<TrainingService> trainingServiceProvider;

  public BookingRepository_Factory(Provider<AcuityService> acuityServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<TrainingService> trainingServiceProvider) {
    this.acuityServiceProvider = acuityServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public BookingRepository get() {
    return provideInstance(acuityServiceProvider, bookingServiceProvider, trainingServiceProvider);
  }

  public static BookingRepository provideInstance(
      Provider<AcuityService> acuityServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<TrainingService> trainingServiceProvider) {
    // The three provider calls are evaluated left to right, acuity then booking then training, so
    // if one throws, the later providers are not consulted and no repository is built.
    return new BookingRepository(acuityServiceProvider.get(), bookingServiceProvider.get(), trainingServiceProvider.get());
  }

  /**
   * Keeps the providers unresolved; the services are fetched only when get runs.
   */
  public static BookingRepository_Factory create(Provider<AcuityService> acuityServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<TrainingService> trainingServiceProvider) {
    return new BookingRepository_Factory(acuityServiceProvider, bookingServiceProvider, trainingServiceProvider);
  }

  /**
   * Bypasses providers entirely for a caller that already holds the three services; each call
   * still builds a separate repository.
   */
  public static BookingRepository newBookingRepository(AcuityService acuityService,
      BookingService bookingService, TrainingService trainingService) {
    return new BookingRepository(acuityService, bookingService, trainingService);
  }
}
