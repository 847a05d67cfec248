/*
 * Creates a SharedPreferencesManager from MainModule.provideSharedPreferencesManager, which needs
 * the MirrorApp and a SharedPreferencesFactory. Both come from providers held as fields. get()
 * passes them with the module to provideInstance, which resolves them and calls the proxy; the
 * proxy runs the module method and rejects a null result. create() is the static construction path
 * and takes the same three arguments as the constructor.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.sharedPreferences.SharedPreferencesFactory;
import co.solrodor.android.sharedPreferences.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  private final Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider;

  public MainModule_ProvideSharedPreferencesManagerFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider,
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
    this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideInstance(module, mirrorAppProvider, sharedPreferencesFactoryProvider);
  }

  public static SharedPreferencesManager provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider,
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    // By Java's left-to-right argument order, the MirrorApp is fetched before the
    // SharedPreferencesFactory. Both are fetched again on every get().
    return proxyProvideSharedPreferencesManager(module, mirrorAppProvider.get(), sharedPreferencesFactoryProvider.get());
  }

  public static MainModule_ProvideSharedPreferencesManagerFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider,
      Provider<SharedPreferencesFactory> sharedPreferencesFactoryProvider) {
    return new MainModule_ProvideSharedPreferencesManagerFactory(module, mirrorAppProvider, sharedPreferencesFactoryProvider);
  }

  public static SharedPreferencesManager proxyProvideSharedPreferencesManager(MainModule instance,
      MirrorApp mirrorApp, SharedPreferencesFactory sharedPreferencesFactory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSharedPreferencesManager(mirrorApp, sharedPreferencesFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
