/*
 * Yields a FirebaseRemoteConfig from the no-argument module method
 * providesFirebaseRemoteConfig$app_prodRelease, holding only the MainModule. Each get() passes
 * through provideInstance to the proxy, which calls the module and throws a NullPointerException
 * on a null result. This class keeps no copy between calls.
 */
package co.solrodor.android.dagger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesFirebaseRemoteConfig$app_prodReleaseFactory implements Factory<FirebaseRemoteConfig> {
  private final MainModule module;

  public MainModule_ProvidesFirebaseRemoteConfig$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module);
  }

  /**
   * Static, so the same steps can run with any MainModule without building this factory.
   */
  public static FirebaseRemoteConfig provideInstance(MainModule module) {
    return proxyProvidesFirebaseRemoteConfig$app_prodRelease(module);
  }

  public static MainModule_ProvidesFirebaseRemoteConfig$app_prodReleaseFactory create(
      MainModule module) {
    return new MainModule_ProvidesFirebaseRemoteConfig$app_prodReleaseFactory(module);
  }

  public static FirebaseRemoteConfig proxyProvidesFirebaseRemoteConfig$app_prodRelease(
      MainModule instance) {
    return Preconditions.checkNotNull(instance.providesFirebaseRemoteConfig$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
