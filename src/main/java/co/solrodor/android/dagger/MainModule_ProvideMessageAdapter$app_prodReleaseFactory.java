/*
 * Produces a MessageAdapter from MainModule's provideMessageAdapter$app_prodRelease method, which
 * takes no dependencies. get() goes through provideInstance to the null-checking proxy and calls
 * the module anew each time.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.util.MessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMessageAdapter$app_prodReleaseFactory implements Factory<MessageAdapter> {
  private final MainModule module;

  public MainModule_ProvideMessageAdapter$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MessageAdapter get() {
    return provideInstance(module);
  }

  public static MessageAdapter provideInstance(MainModule module) {
    return proxyProvideMessageAdapter$app_prodRelease(module);
  }

  public static MainModule_ProvideMessageAdapter$app_prodReleaseFactory create(
      MainModule module) {
    return new MainModule_ProvideMessageAdapter$app_prodReleaseFactory(module);
  }

  public static MessageAdapter proxyProvideMessageAdapter$app_prodRelease(MainModule instance) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideMessageAdapter$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
