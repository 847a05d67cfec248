/*
 * Supplies a FormatUtil from the no-argument MainModule.providesFormatUtil$app_prodRelease. get()
 * calls provideInstance, which calls the proxy, which invokes the module and throws a
 * NullPointerException if it returns null. The factory stores only the module, so each get()
 * returns whatever the module produces on that call.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.util.FormatUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesFormatUtil$app_prodReleaseFactory implements Factory<FormatUtil> {
  private final MainModule module;

  public MainModule_ProvidesFormatUtil$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public FormatUtil get() {
    return provideInstance(module);
  }

  public static FormatUtil provideInstance(MainModule module) {
    return proxyProvidesFormatUtil$app_prodRelease(module);
  }

  public static MainModule_ProvidesFormatUtil$app_prodReleaseFactory create(MainModule module) {
    return new MainModule_ProvidesFormatUtil$app_prodReleaseFactory(module);
  }

  public static FormatUtil proxyProvidesFormatUtil$app_prodRelease(MainModule instance) {
    return Preconditions.checkNotNull(instance.providesFormatUtil$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
