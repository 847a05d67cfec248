/*
 * Produces a Calendar from MainModule.providesCalendar$app_prodRelease, which takes no
 * dependencies, so the factory holds only the module. Each get() calls the module method anew and
 * runs the result through a null check; this class keeps no Calendar between calls.
 */
package co.solrodor.android.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class MainModule_ProvidesCalendar$app_prodReleaseFactory implements Factory<Calendar> {
  private final MainModule module;

  public MainModule_ProvidesCalendar$app_prodReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    return provideInstance(module);
  }

  public static Calendar provideInstance(MainModule module) {
    return proxyProvidesCalendar$app_prodRelease(module);
  }

  public static MainModule_ProvidesCalendar$app_prodReleaseFactory create(MainModule module) {
    return new MainModule_ProvidesCalendar$app_prodReleaseFactory(module);
  }

  public static Calendar proxyProvidesCalendar$app_prodRelease(MainModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesCalendar$app_prodRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
