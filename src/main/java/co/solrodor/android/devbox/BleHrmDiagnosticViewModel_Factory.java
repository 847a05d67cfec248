/*
 * Builds BleHrmDiagnosticViewModel instances from providers of a BLE manager, a user repository
 * and the Application. get delegates to provideInstance, which resolves all three providers on
 * every call and passes them to the constructor, so each get produces a new view model.
 */
package co.solrodor.android.devbox;

import android.app.Application;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.hr.BLEManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleHrmDiagnosticViewModel_Factory implements Factory<BleHrmDiagnosticViewModel> {
  private final Provider<BLEManager> bleManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Application> contextProvider;

  public BleHrmDiagnosticViewModel_Factory(Provider<BLEManager> bleManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    this.bleManagerProvider = bleManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BleHrmDiagnosticViewModel get() {
    return provideInstance(bleManagerProvider, userRepositoryProvider, contextProvider);
  }

  public static BleHrmDiagnosticViewModel provideInstance(Provider<BLEManager> bleManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    // Java evaluates arguments left to right, so the BLE manager is resolved first, then the user
    // repository, then the Application.
    return new BleHrmDiagnosticViewModel(bleManagerProvider.get(), userRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static BleHrmDiagnosticViewModel_Factory create(Provider<BLEManager> bleManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> contextProvider) {
    return new BleHrmDiagnosticViewModel_Factory(bleManagerProvider, userRepositoryProvider, contextProvider);
  }

  /**
   * Takes already resolved dependencies and skips providers entirely, for callers that hold the
   * objects themselves.
   */
  public static BleHrmDiagnosticViewModel newBleHrmDiagnosticViewModel(BLEManager bleManager,
      UserRepository userRepository, Application context) {
    return new BleHrmDiagnosticViewModel(bleManager, userRepository, context);
  }
}
