/*
 * Supplies a SettingsRepository by calling MainModule.provideLocalStorage with a
 * ProtoServiceManager and a SharedPreferencesManager taken from their providers. get() delegates
 * to the static provideInstance, which resolves both providers on every call and passes the values
 * to proxyProvideLocalStorage. That method calls the module and rejects a null result. The class
 * keeps no instance of its own, so each get() runs the module method again.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.sharedPreferences.SharedPreferencesManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLocalStorageFactory implements Factory<SettingsRepository> {
  private final MainModule module;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MainModule_ProvideLocalStorageFactory(MainModule module,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideInstance(module, protoServiceManagerProvider, preferencesManagerProvider);
  }

  public static SettingsRepository provideInstance(MainModule module,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    // Java evaluates arguments left to right, so the ProtoServiceManager is obtained before the
    // SharedPreferencesManager.
    return proxyProvideLocalStorage(module, protoServiceManagerProvider.get(), preferencesManagerProvider.get());
  }

  public static MainModule_ProvideLocalStorageFactory create(MainModule module,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MainModule_ProvideLocalStorageFactory(module, protoServiceManagerProvider, preferencesManagerProvider);
  }

  public static SettingsRepository proxyProvideLocalStorage(MainModule instance,
      ProtoServiceManager protoServiceManager, SharedPreferencesManager preferencesManager) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null to the caller.
    return Preconditions.checkNotNull(instance.provideLocalStorage(protoServiceManager, preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
