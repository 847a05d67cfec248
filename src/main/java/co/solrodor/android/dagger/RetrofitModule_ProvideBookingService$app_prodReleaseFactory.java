/*
 * Supplies a BookingService by taking a Retrofit from its provider and handing it to
 * RetrofitModule.provideBookingService$app_prodRelease. get() reads the module and provider from
 * fields, while the static provideInstance takes them as arguments. Both end in the static proxy,
 * whose null check throws rather than return null.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.training.booking.services.BookingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideBookingService$app_prodReleaseFactory implements Factory<BookingService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideBookingService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingService get() {
    // The Retrofit is requested on every call, and nothing is cached here. Whether that yields a
    // shared or a fresh instance depends on how the provider is bound.
    return proxyProvideBookingService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideBookingService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideBookingService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static BookingService proxyProvideBookingService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBookingService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BookingService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideBookingService$app_prodRelease(module, retrofitProvider.get());
  }
}
