/*
 * Yields a FirebaseCrashlytics from MainModule.providesFirebaseCrashlytics$app_prodRelease, which
 * needs no inputs, so the only state is the module. get() runs provideInstance and then the proxy,
 * which calls the module on every call and checks the result for null.
 */
package co.solrodor.android.dagger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesFirebaseCrashlytics$app_prodReleaseFactory implements Factory<FirebaseCrashlytics> {
  private final MainModule module;

  public MainModule_ProvidesFirebaseCrashlytics$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideInstance(module);
  }

  public static FirebaseCrashlytics provideInstance(MainModule module) {
    return proxyProvidesFirebaseCrashlytics$app_prodRelease(module);
  }

  public static MainModule_ProvidesFirebaseCrashlytics$app_prodReleaseFactory create(
      MainModule module) {
    return new MainModule_ProvidesFirebaseCrashlytics$app_prodReleaseFactory(module);
  }

  public static FirebaseCrashlytics proxyProvidesFirebaseCrashlytics$app_prodRelease(
      MainModule instance) {
    // A null from the module ends in a NullPointerException with this message instead of a null
    // being handed to the caller.
    return Preconditions.checkNotNull(instance.providesFirebaseCrashlytics$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
