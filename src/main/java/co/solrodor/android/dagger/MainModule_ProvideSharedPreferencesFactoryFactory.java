/*
 * Builds a SharedPreferencesFactory by passing the MirrorApp from its provider to
 * MainModule.provideSharedPreferencesFactory. get() forwards the stored module and provider to
 * provideInstance, which reads the provider and calls the proxy. The proxy invokes the module and
 * fails fast on null.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.sharedPreferences.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSharedPreferencesFactoryFactory implements Factory<SharedPreferencesFactory> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvideSharedPreferencesFactoryFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public SharedPreferencesFactory get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static SharedPreferencesFactory provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    // mirrorAppProvider.get() runs on each call, so the MirrorApp is resolved at every get()
    // rather than when this factory object is constructed.
    return proxyProvideSharedPreferencesFactory(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvideSharedPreferencesFactoryFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvideSharedPreferencesFactoryFactory(module, mirrorAppProvider);
  }

  public static SharedPreferencesFactory proxyProvideSharedPreferencesFactory(MainModule instance,
      MirrorApp mirrorApp) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesFactory(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
