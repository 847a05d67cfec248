/*
 * Exposes the provided MirrorApp as a Context through MainModule.providesContext. get() forwards
 * to provideInstance, which fetches the MirrorApp and passes it to the proxy. The proxy calls the
 * module and rejects a null result with a NullPointerException. Nothing is cached here, so each
 * get() repeats the lookup and the module call.
 */
package co.solrodor.android.dagger;

import android.content.Context;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesContextFactory implements Factory<Context> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesContextFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, mirrorAppProvider);
  }

  /**
   * Static, so the same resolution can run with any module and provider without an instance of
   * this factory.
   */
  public static Context provideInstance(MainModule module, Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesContext(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesContextFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesContextFactory(module, mirrorAppProvider);
  }

  public static Context proxyProvidesContext(MainModule instance, MirrorApp mirrorApp) {
    return Preconditions.checkNotNull(instance.providesContext(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
