/*
 * Exposes the app's MirrorApp as a plain Application by passing the provided MirrorApp to
 * MainModule.providesApplication. The chain is get(), then provideInstance, which calls
 * mirrorAppProvider.get(), then the proxy, which calls the module and checks the result for null.
 */
package co.solrodor.android.dagger;

import android.app.Application;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesApplicationFactory implements Factory<Application> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesApplicationFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public Application get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static Application provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesApplication(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesApplicationFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesApplicationFactory(module, mirrorAppProvider);
  }

  public static Application proxyProvidesApplication(MainModule instance, MirrorApp mirrorApp) {
    // A null return from providesApplication becomes a NullPointerException carrying this message,
    // rather than a null Application reaching the caller of get().
    return Preconditions.checkNotNull(instance.providesApplication(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
