/*
 * Builds ReactionsRepository objects around a ReactionsService. get and provideInstance resolve
 * the service from the provider on every call, while newReactionsRepository takes a service
 * directly.
 */
package co.solrodor.android.tabs.activities.reactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsRepository_Factory implements Factory<ReactionsRepository> {
  private final Provider<ReactionsService> reactionsServiceProvider;

  public ReactionsRepository_Factory(Provider<ReactionsService> reactionsServiceProvider) {
    this.reactionsServiceProvider = reactionsServiceProvider;
  }

  @Override
  public ReactionsRepository get() {
    // A new repository is constructed each time get is called.
    return provideInstance(reactionsServiceProvider);
  }

  public static ReactionsRepository provideInstance(
      Provider<ReactionsService> reactionsServiceProvider) {
    return new ReactionsRepository(reactionsServiceProvider.get());
  }

  public static ReactionsRepository_Factory create(
      Provider<ReactionsService> reactionsServiceProvider) {
    return new ReactionsRepository_Factory(reactionsServiceProvider);
  }

  /**
   * Direct path that skips the provider, for callers already holding a service.
   */
  public static ReactionsRepository newReactionsRepository(ReactionsService reactionsService) {
    return new ReactionsRepository(reactionsService);
  }
}
