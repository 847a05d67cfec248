/*
 * Builds StripeRepository objects from a StripeService and an Android Context. get delegates to
 * provideInstance, which pulls one value from each provider, service first, and calls the
 * constructor. create keeps the providers for later use, and newStripeRepository builds directly
 * from objects the caller already has.
 */
package co.solrodor.android.payment;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeRepository_Factory implements Factory<StripeRepository> {
  private final Provider<StripeService> stripeServiceProvider;

  private final Provider<Context> contextProvider;

  public StripeRepository_Factory(Provider<StripeService> stripeServiceProvider,
      Provider<Context> contextProvider) {
    this.stripeServiceProvider = stripeServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StripeRepository get() {
    return provideInstance(stripeServiceProvider, contextProvider);
  }

  public static StripeRepository provideInstance(Provider<StripeService> stripeServiceProvider,
      Provider<Context> contextProvider) {
    // No instance is kept here, so each get call yields a distinct repository unless something
    // wrapping this factory caches it.
    return new StripeRepository(stripeServiceProvider.get(), contextProvider.get());
  }

  public static StripeRepository_Factory create(Provider<StripeService> stripeServiceProvider,
      Provider<Context> contextProvider) {
    return new StripeRepository_Factory(stripeServiceProvider, contextProvider);
  }

  public static StripeRepository newStripeRepository(StripeService stripeService, Context context) {
    return new StripeRepository(stripeService, context);
  }
}
