/*
 * Builds AnalyticsManager instances from six Providers: the context, four event-property sources
 * and the heart-rate manager. create and the constructor only hold the providers, and get forwards
 * them to provideInstance. provideInstance resolves each provider once, in a fixed order, and
 * passes the results straight to the AnalyticsManager constructor. newAnalyticsManager is the same
 * construction for callers that already hold the six objects.
 */
package co.solrodor.android.util;

import android.content.Context;

import co.solrodor.android.analytics.properties.ConnectionEventProperties;
import co.solrodor.android.analytics.properties.EventsDefaultProperties;
import co.solrodor.android.analytics.properties.WorkoutPreferencesProperties;
import co.solrodor.android.analytics.properties.WorkoutProperties;
import co.solrodor.android.hr.HRManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so a new manager built later still picks up whatever each
 * provider returns at that moment.
 */
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<EventsDefaultProperties> defaultPropertiesProvider;

  private final Provider<ConnectionEventProperties> connectionPropertiesProvider;

  private final Provider<WorkoutPreferencesProperties> workoutPreferencesPropertiesProvider;

  private final Provider<WorkoutProperties> workoutPropertiesProvider;

  private final Provider<HRManager> hrManagerProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<EventsDefaultProperties> defaultPropertiesProvider,
      Provider<ConnectionEventProperties> connectionPropertiesProvider,
      Provider<WorkoutPreferencesProperties> workoutPreferencesPropertiesProvider,
      Provider<WorkoutProperties> workoutPropertiesProvider,
      Provider<HRManager> hrManagerProvider) {
    this.contextProvider = contextProvider;
    this.defaultPropertiesProvider = defaultPropertiesProvider;
    this.connectionPropertiesProvider = connectionPropertiesProvider;
    this.workoutPreferencesPropertiesProvider = workoutPreferencesPropertiesProvider;
    this.workoutPropertiesProvider = workoutPropertiesProvider;
    this.hrManagerProvider = hrManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Passes the stored providers through unchanged; a failure in any provider's get() surfaces
    // here and no manager is returned.
    return provideInstance(contextProvider, defaultPropertiesProvider, connectionPropertiesProvider, workoutPreferencesPropertiesProvider, workoutPropertiesProvider, hrManagerProvider);
  }

  public static AnalyticsManager provideInstance(Provider<Context> contextProvider,
      Provider<EventsDefaultProperties> defaultPropertiesProvider,
      Provider<ConnectionEventProperties> connectionPropertiesProvider,
      Provider<WorkoutPreferencesProperties> workoutPreferencesPropertiesProvider,
      Provider<WorkoutProperties> workoutPropertiesProvider,
      Provider<HRManager> hrManagerProvider) {
    // Resolves the providers left to right: context, default properties, connection properties,
    // workout preferences, workout properties, then heart-rate manager. The argument order must
    // match the AnalyticsManager constructor, and since several parameters are distinct property
    // types, a swap would fail to compile rather than mix values silently.
    return new AnalyticsManager(contextProvider.get(), defaultPropertiesProvider.get(), connectionPropertiesProvider.get(), workoutPreferencesPropertiesProvider.get(), workoutPropertiesProvider.get(), hrManagerProvider.get());
  }

  /**
   * Makes a new factory on each call, with no caching; no provider is touched until get() runs.
   */
  public static AnalyticsManager_Factory create(Provider<Context> contextProvider,
      Provider<EventsDefaultProperties> defaultPropertiesProvider,
      Provider<ConnectionEventProperties> connectionPropertiesProvider,
      Provider<WorkoutPreferencesProperties> workoutPreferencesPropertiesProvider,
      Provider<WorkoutProperties> workoutPropertiesProvider,
      Provider<HRManager> hrManagerProvider) {
    return new AnalyticsManager_Factory(contextProvider, defaultPropertiesProvider, connectionPropertiesProvider, workoutPreferencesPropertiesProvider, workoutPropertiesProvider, hrManagerProvider);
  }

  /**
   * Uses the same parameter order as provideInstance, so both ways of building give the manager
   * identical inputs.
   */
  public static AnalyticsManager newAnalyticsManager(Context context,
      EventsDefaultProperties defaultProperties, ConnectionEventProperties connectionProperties,
      WorkoutPreferencesProperties workoutPreferencesProperties,
      WorkoutProperties workoutProperties, HRManager hrManager) {
    return new AnalyticsManager(context, defaultProperties, connectionProperties, workoutPreferencesProperties, workoutProperties, hrManager);
  }
}
