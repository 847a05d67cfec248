/*
 * Creates ActivityRepository objects, each holding one ActivityService. get() goes through
 * provideInstance, which fetches a service from the stored provider and builds a new repository on
 * every call, so nothing is cached here.
 */
package co.solrodor.android.tabs.activities;

import co.solrodor.android.network.API.ActivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRepository_Factory implements Factory<ActivityRepository> {
  private final Provider<ActivityService> serviceProvider;

  public ActivityRepository_Factory(Provider<ActivityService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActivityRepository get() {
    return provideInstance(serviceProvider);
  }

  public static ActivityRepository provideInstance(Provider<ActivityService> serviceProvider) {
    return new ActivityRepository(serviceProvider.get());
  }

  public static ActivityRepository_Factory create(Provider<ActivityService> serviceProvider) {
    return new ActivityRepository_Factory(serviceProvider);
  }

  /**
   * Builds a repository from a service the caller already holds, without using the provider.
   */
  public static ActivityRepository newActivityRepository(ActivityService service) {
    return new ActivityRepository(service);
  }
}
