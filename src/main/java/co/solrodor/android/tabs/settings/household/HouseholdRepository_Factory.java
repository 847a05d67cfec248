/*
 * Supplies HouseholdRepository instances to Dagger by resolving a UserService from the stored
 * provider on each get call. The static helpers let callers construct either from a provider or
 * from a service they already have.
 */
package co.solrodor.android.tabs.settings.household;

import co.solrodor.android.network.API.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdRepository_Factory implements Factory<HouseholdRepository> {
  private final Provider<UserService> userServiceProvider;

  public HouseholdRepository_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public HouseholdRepository get() {
    return provideInstance(userServiceProvider);
  }

  public static HouseholdRepository provideInstance(Provider<UserService> userServiceProvider) {
    // The service is fetched at construction time, not when the factory is created, so the
    // provider is not read until a repository is actually requested.
    return new HouseholdRepository(userServiceProvider.get());
  }

  public static HouseholdRepository_Factory create(Provider<UserService> userServiceProvider) {
    return new HouseholdRepository_Factory(userServiceProvider);
  }

  /** Proxies {@link HouseholdRepository#HouseholdRepository(UserService)}. */
  public static HouseholdRepository newHouseholdRepository(UserService usersService) {
    return new HouseholdRepository(usersService);
  }
}
