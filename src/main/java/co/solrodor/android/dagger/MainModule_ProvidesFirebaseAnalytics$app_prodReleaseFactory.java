/*
 * Creates a FirebaseAnalytics handle by passing a Context, taken from a provider, to
 * MainModule.providesFirebaseAnalytics$app_prodRelease. get() calls provideInstance, which
 * resolves the Context and calls the proxy. The proxy invokes the module and throws if the module
 * yields null. The factory itself keeps no FirebaseAnalytics, so each get() goes back to the
 * module.
 */
package co.solrodor.android.dagger;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesFirebaseAnalytics$app_prodReleaseFactory implements Factory<FirebaseAnalytics> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesFirebaseAnalytics$app_prodReleaseFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideInstance(module, contextProvider);
  }

  public static FirebaseAnalytics provideInstance(MainModule module,
      Provider<Context> contextProvider) {
    // The Context lookup runs first; a failure there stops the call before the module method runs.
    return proxyProvidesFirebaseAnalytics$app_prodRelease(module, contextProvider.get());
  }

  public static MainModule_ProvidesFirebaseAnalytics$app_prodReleaseFactory create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvidesFirebaseAnalytics$app_prodReleaseFactory(module, contextProvider);
  }

  public static FirebaseAnalytics proxyProvidesFirebaseAnalytics$app_prodRelease(MainModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesFirebaseAnalytics$app_prodRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
