/*
 * Fills a ScheduleFragment's injected fields from an analytics-manager provider and a
 * ViewModel-factory provider. The analytics manager goes through the MirrorFragment injector's
 * static setter. The factory goes through this class's own static injectViewModelFactory, which
 * writes the fragment's field directly.
 */
package co.solrodor.android.survey.questions.schedule;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleFragment_MembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ScheduleFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ScheduleFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ScheduleFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Both providers are asked again on each call, so injecting twice replaces the factory with a
    // newly fetched one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is static, so it can be used with an already-resolved factory. Its direct assignment
   * requires viewModelFactory to be visible from this package.
   */
  public static void injectViewModelFactory(ScheduleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
