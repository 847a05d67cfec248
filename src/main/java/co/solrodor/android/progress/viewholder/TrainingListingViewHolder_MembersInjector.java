/*
 * Sets the calendar field of a TrainingListingViewHolder as a Dagger MembersInjector.
 * injectMembers resolves the stored Calendar provider and hands the value to the static
 * injectCalendar, which callers holding a ready Calendar can also call directly.
 */
package co.solrodor.android.progress.viewholder;

import dagger.MembersInjector;

import java.util.Calendar;

import javax.inject.Provider;

public final class TrainingListingViewHolder_MembersInjector
    implements MembersInjector<TrainingListingViewHolder> {
  private final Provider<Calendar> calendarProvider;

  public TrainingListingViewHolder_MembersInjector(Provider<Calendar> calendarProvider) {
    this.calendarProvider = calendarProvider;
  }

  public static MembersInjector<TrainingListingViewHolder> create(Provider<Calendar> calendarProvider) {
    return new TrainingListingViewHolder_MembersInjector(calendarProvider);
  }

  @Override
  public void injectMembers(TrainingListingViewHolder instance) {
    injectCalendar(instance, calendarProvider.get());
  }

  public static void injectCalendar(TrainingListingViewHolder instance, Calendar calendar) {
    // Plain field write with no null check, so it needs calendar to stay visible from this
    // package.
    instance.calendar = calendar;
  }
}
