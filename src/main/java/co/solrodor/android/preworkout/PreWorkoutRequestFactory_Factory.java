/*
 * Supplies PreWorkoutRequestFactory objects, which need no dependencies. create always returns one
 * shared instance of this factory, while get and provideInstance each build a new
 * PreWorkoutRequestFactory.
 */
package co.solrodor.android.preworkout;

import dagger.internal.Factory;

public final class PreWorkoutRequestFactory_Factory implements Factory<PreWorkoutRequestFactory> {
  private static final PreWorkoutRequestFactory_Factory INSTANCE = new PreWorkoutRequestFactory_Factory();

  @Override
  public PreWorkoutRequestFactory get() {
    return provideInstance();
  }

  public static PreWorkoutRequestFactory provideInstance() {
    return new PreWorkoutRequestFactory();
  }

  public static PreWorkoutRequestFactory_Factory create() {
    return INSTANCE;
  }

  public static PreWorkoutRequestFactory newPreWorkoutRequestFactory() {
    return new PreWorkoutRequestFactory();
  }
}
