/*
 * Supplies RemoteConfigRepository objects to Dagger, each wrapping the FrcService that is read
 * from the stored provider at call time.
 */
package co.solrodor.android.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<FrcService> serviceProvider;

  public RemoteConfigRepository_Factory(Provider<FrcService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    return provideInstance(serviceProvider);
  }

  /**
   * The service is resolved on each call, not when the factory is created, and each call returns a
   * new repository.
   */
  public static RemoteConfigRepository provideInstance(Provider<FrcService> serviceProvider) {
    return new RemoteConfigRepository(serviceProvider.get());
  }

  public static RemoteConfigRepository_Factory create(Provider<FrcService> serviceProvider) {
    return new RemoteConfigRepository_Factory(serviceProvider);
  }

  /**
   * Builds the repository directly from an FrcService, skipping the provider.
   */
  public static RemoteConfigRepository newRemoteConfigRepository(FrcService service) {
    return new RemoteConfigRepository(service);
  }
}
