/*
 * Sets a BirthDateFragment's three injectable members for Dagger: an AnalyticsManager, a
 * ViewModelProvider.Factory and a Calendar. injectMembers gets one value from each stored
 * provider. The analytics value goes through MirrorFragment_MembersInjector, while the other two
 * are written by this class's own static setters. Those setters can also be called on their own to
 * set one field without a provider.
 */
package co.solrodor.android.survey.questions.birthdate;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import java.util.Calendar;

import javax.inject.Provider;

public final class BirthDateFragment_MembersInjector implements MembersInjector<BirthDateFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The Calendar comes from a provider rather than being created inside the fragment, so the
   * injected instance decides which date and time zone the fragment starts from.
   */
  private final Provider<Calendar> calendarProvider;

  public BirthDateFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Calendar> calendarProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.calendarProvider = calendarProvider;
  }

  public static MembersInjector<BirthDateFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Calendar> calendarProvider) {
    return new BirthDateFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider, calendarProvider);
  }

  @Override
  public void injectMembers(BirthDateFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Unlike the select-list fragments, the view-model factory here is assigned by the local
    // setter below, not by another injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCalendar(instance, calendarProvider.get());
  }

  /**
   * Writes the field directly, so BirthDateFragment.viewModelFactory must be reachable from this
   * package.
   */
  public static void injectViewModelFactory(BirthDateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the reference itself, with no copy, so if the provider hands out a shared Calendar,
   * changes the fragment makes to it are visible to other holders.
   */
  public static void injectCalendar(BirthDateFragment instance, Calendar calendar) {
    instance.calendar = calendar;
  }
}
