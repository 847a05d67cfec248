/*
 * Builds an AuthenticationManager from the Apple SDK by passing a Context, taken from a provider,
 * to MainModule.providesAppleAuthManager$app_prodRelease. get() and provideInstance resolve the
 * Context on every call. The proxy method then invokes the module and throws if the module returns
 * null. The factory keeps no instance of its own, so repeated get() calls repeat both the Context
 * lookup and the module call.
 */
package co.solrodor.android.dagger;

import android.content.Context;

import com.apple.android.sdk.authentication.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesAppleAuthManager$app_prodReleaseFactory implements Factory<AuthenticationManager> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesAppleAuthManager$app_prodReleaseFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationManager get() {
    return provideInstance(module, contextProvider);
  }

  public static AuthenticationManager provideInstance(MainModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched before the module runs; if that lookup throws, the module method is
    // never reached.
    return proxyProvidesAppleAuthManager$app_prodRelease(module, contextProvider.get());
  }

  public static MainModule_ProvidesAppleAuthManager$app_prodReleaseFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesAppleAuthManager$app_prodReleaseFactory(module, contextProvider);
  }

  public static AuthenticationManager proxyProvidesAppleAuthManager$app_prodRelease(
      MainModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesAppleAuthManager$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
