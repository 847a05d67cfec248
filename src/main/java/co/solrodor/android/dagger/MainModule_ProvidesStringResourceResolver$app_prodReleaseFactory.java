/*
 * Yields a StringResourceResolver that MainModule builds from the MirrorApp instance. get,
 * provideInstance and the proxy form a chain: the first supplies the stored fields, the second
 * resolves MirrorApp, and the third makes the module call and refuses null. The static methods let
 * callers skip the factory object when they already hold the module or the app.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesStringResourceResolver$app_prodReleaseFactory implements Factory<StringResourceResolver> {
  private final MainModule module;

  private final Provider<MirrorApp> mirrorAppProvider;

  public MainModule_ProvidesStringResourceResolver$app_prodReleaseFactory(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    this.module = module;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public StringResourceResolver get() {
    return provideInstance(module, mirrorAppProvider);
  }

  public static StringResourceResolver provideInstance(MainModule module,
      Provider<MirrorApp> mirrorAppProvider) {
    return proxyProvidesStringResourceResolver$app_prodRelease(module, mirrorAppProvider.get());
  }

  public static MainModule_ProvidesStringResourceResolver$app_prodReleaseFactory create(
      MainModule module, Provider<MirrorApp> mirrorAppProvider) {
    return new MainModule_ProvidesStringResourceResolver$app_prodReleaseFactory(module, mirrorAppProvider);
  }

  public static StringResourceResolver proxyProvidesStringResourceResolver$app_prodRelease(
      MainModule instance, MirrorApp mirrorApp) {
    // A null coming back from the module throws NullPointerException here with the message shown.
    return Preconditions.checkNotNull(instance.providesStringResourceResolver$app_prodRelease(mirrorApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
