/*
 * Provides a ContentResolver by handing the MirrorApp from its provider to
 * MainModule.providesContentResolver$app_prodRelease. Control runs from get() to provideInstance,
 * which resolves MirrorApp, and then to the proxy, which calls the module and throws if it returns
 * null. Construction, through either the constructor or the static create method, only stores the
 * module and provider; no dependency is touched until get().
 */
package co.solrodor.android.dagger;

import android.content.ContentResolver;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesContentResolver$app_prodReleaseFactory implements Factory<ContentResolver> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesContentResolver$app_prodReleaseFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static ContentResolver provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesContentResolver$app_prodRelease(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesContentResolver$app_prodReleaseFactory create(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesContentResolver$app_prodReleaseFactory(module, mirrorAppProvider);
  }

  public static ContentResolver proxyProvidesContentResolver$app_prodRelease(MainModule instance,
      MirrorApp mirrorApp) {
    // Because of this null check, callers of get() never receive a null ContentResolver; they get
    // a NullPointerException instead.
    return Preconditions.checkNotNull(instance.providesContentResolver$app_prodRelease(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
