/*
 * Supplies a ConnectivityManager by passing the provided MirrorApp to
 * MainModule.providesConnectivityManager. get() delegates to provideInstance, which resolves the
 * MirrorApp, and then to the proxy, which calls the module and turns a null result into a
 * NullPointerException. The static provideInstance and proxy methods let other code run the same
 * steps without building a factory object.
 */
package co.solrodor.android.dagger;

import android.net.ConnectivityManager;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesConnectivityManagerFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static ConnectivityManager provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    // MirrorApp is looked up at call time, on each get(), not when the factory is constructed.
    return proxyProvidesConnectivityManager(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesConnectivityManagerFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesConnectivityManagerFactory(module, mirrorAppProvider);
  }

  public static ConnectivityManager proxyProvidesConnectivityManager(MainModule instance,
      MirrorApp mirrorApp) {
    return Preconditions.checkNotNull(instance.providesConnectivityManager(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
