/*
 * Supplies HRManager objects built around a HeartRateApiFactory from a single Provider. create,
 * get and provideInstance form the provider path, and newHRManager is the direct one.
 */
package co.solrodor.android.hr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HRManager_Factory implements Factory<HRManager> {
  private final Provider<HeartRateApiFactory> hrApiFactoryProvider;

  public HRManager_Factory(Provider<HeartRateApiFactory> hrApiFactoryProvider) {
    this.hrApiFactoryProvider = hrApiFactoryProvider;
  }

  @Override
  public HRManager get() {
    return provideInstance(hrApiFactoryProvider);
  }

  public static HRManager provideInstance(Provider<HeartRateApiFactory> hrApiFactoryProvider) {
    // A new HRManager is built on each call, and nothing here caches it.
    return new HRManager(hrApiFactoryProvider.get());
  }

  public static HRManager_Factory create(Provider<HeartRateApiFactory> hrApiFactoryProvider) {
    return new HRManager_Factory(hrApiFactoryProvider);
  }

  public static HRManager newHRManager(HeartRateApiFactory heartRateApiFactory) {
    return new HRManager(heartRateApiFactory);
  }
}
