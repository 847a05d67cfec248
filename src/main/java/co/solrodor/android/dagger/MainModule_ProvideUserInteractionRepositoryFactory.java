/*
 * Supplies a UserInteractionRepository to Dagger's object graph by calling
 * MainModule.provideUserInteractionRepository with a SharedPreferencesManager fetched from a
 * provider. get() forwards to the static provideInstance, which resolves the preferences manager
 * and hands it to the static proxy method. The proxy calls the module and rejects a null result.
 * Nothing is cached here, so each get() call runs the module method again and asks the provider
 * again.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.sharedPreferences.SharedPreferencesManager;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideUserInteractionRepositoryFactory implements Factory<UserInteractionRepository> {
  private final MainModule module;

  /**
   * Resolved only when get() runs, not when the factory is built, so constructing the factory does
   * not create a preferences manager.
   */
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public MainModule_ProvideUserInteractionRepositoryFactory(MainModule module,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserInteractionRepository get() {
    return provideInstance(module, preferencesManagerProvider);
  }

  public static UserInteractionRepository provideInstance(MainModule module,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return proxyProvideUserInteractionRepository(module, preferencesManagerProvider.get());
  }

  public static MainModule_ProvideUserInteractionRepositoryFactory create(MainModule module,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new MainModule_ProvideUserInteractionRepositoryFactory(module, preferencesManagerProvider);
  }

  public static UserInteractionRepository proxyProvideUserInteractionRepository(MainModule instance,
      SharedPreferencesManager preferencesManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideUserInteractionRepository(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
