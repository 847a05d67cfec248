/*
 * Fills four fields of a WorkoutPlayerFragment from providers stored at construction.
 * injectMembers calls get() once on each provider. It passes the analytics manager to
 * MirrorFragment_MembersInjector's setter and hands the view-model factory, application context
 * and AppHelper to this class's own static setters. Those setters assign the fragment's fields
 * directly, so the fields must stay reachable from this package.
 */
package co.solrodor.android.player;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutPlayerFragment_MembersInjector implements MembersInjector<WorkoutPlayerFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<AppHelper> appHelperProvider;

  public WorkoutPlayerFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Context> appContextProvider, Provider<AppHelper> appHelperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appContextProvider = appContextProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<WorkoutPlayerFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Context> appContextProvider, Provider<AppHelper> appHelperProvider) {
    return new WorkoutPlayerFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider, appContextProvider, appHelperProvider);
  }

  /**
   * The analytics manager is set through MirrorFragment_MembersInjector before the three fields
   * this class sets itself.
   */
  @Override
  public void injectMembers(WorkoutPlayerFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  /**
   * Each static setter can be called alone, for example to put a test double into one field
   * without building any providers. It overwrites whatever the field held and performs no null
   * check.
   */
  public static void injectViewModelFactory(WorkoutPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppContext(WorkoutPlayerFragment instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAppHelper(WorkoutPlayerFragment instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
