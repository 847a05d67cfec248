/*
 * Builds HeartRateApiFactory objects from a BLEManager and a WatchAPI, resolving both Providers on
 * each get. Its BLEManager input is the type BLEManager_Factory produces, and its output is the
 * type HRManager_Factory consumes, so these three classes form one construction chain.
 */
package co.solrodor.android.hr;

import co.solrodor.android.util.WatchAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartRateApiFactory_Factory implements Factory<HeartRateApiFactory> {
  private final Provider<BLEManager> bleManagerProvider;

  private final Provider<WatchAPI> watchApiProvider;

  public HeartRateApiFactory_Factory(Provider<BLEManager> bleManagerProvider,
      Provider<WatchAPI> watchApiProvider) {
    this.bleManagerProvider = bleManagerProvider;
    this.watchApiProvider = watchApiProvider;
  }

  @Override
  public HeartRateApiFactory get() {
    return provideInstance(bleManagerProvider, watchApiProvider);
  }

  public static HeartRateApiFactory provideInstance(Provider<BLEManager> bleManagerProvider,
      Provider<WatchAPI> watchApiProvider) {
    // The BLEManager provider is resolved before the WatchAPI one, following the constructor's
    // argument order, and each call yields a distinct object.
    return new HeartRateApiFactory(bleManagerProvider.get(), watchApiProvider.get());
  }

  public static HeartRateApiFactory_Factory create(Provider<BLEManager> bleManagerProvider,
      Provider<WatchAPI> watchApiProvider) {
    return new HeartRateApiFactory_Factory(bleManagerProvider, watchApiProvider);
  }

  public static HeartRateApiFactory newHeartRateApiFactory(BLEManager bleManager,
      WatchAPI watchAPI) {
    return new HeartRateApiFactory(bleManager, watchAPI);
  }
}
