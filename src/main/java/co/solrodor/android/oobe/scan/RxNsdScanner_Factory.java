/*
 * Creates RxNsdScanner objects from an Android Context. get and provideInstance read the Context
 * provider each time and build a new scanner. create stores the provider, and newRxNsdScanner
 * takes a Context directly.
 */
package co.solrodor.android.oobe.scan;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxNsdScanner_Factory implements Factory<RxNsdScanner> {
  private final Provider<Context> contextProvider;

  public RxNsdScanner_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxNsdScanner get() {
    return provideInstance(contextProvider);
  }

  public static RxNsdScanner provideInstance(Provider<Context> contextProvider) {
    return new RxNsdScanner(contextProvider.get());
  }

  public static RxNsdScanner_Factory create(Provider<Context> contextProvider) {
    return new RxNsdScanner_Factory(contextProvider);
  }

  public static RxNsdScanner newRxNsdScanner(Context context) {
    return new RxNsdScanner(context);
  }
}
