/*
 * Gives a ListingViewHolder its Calendar. injectMembers reads the provider and hands the value to
 * injectCalendar, which assigns the holder's field.
 */
package co.solrodor.android.tabs.home.list.section;

import dagger.MembersInjector;

import java.util.Calendar;

import javax.inject.Provider;

public final class ListingViewHolder_MembersInjector
    implements MembersInjector<ListingViewHolder> {
  private final Provider<Calendar> calendarProvider;

  public ListingViewHolder_MembersInjector(Provider<Calendar> calendarProvider) {
    this.calendarProvider = calendarProvider;
  }

  public static MembersInjector<ListingViewHolder> create(Provider<Calendar> calendarProvider) {
    return new ListingViewHolder_MembersInjector(calendarProvider);
  }

  @Override
  public void injectMembers(ListingViewHolder instance) {
    // Calendar is mutable. Whether holders share one instance or each get their own depends on how
    // the provider is bound.
    injectCalendar(instance, calendarProvider.get());
  }

  public static void injectCalendar(ListingViewHolder instance, Calendar calendar) {
    instance.calendar = calendar;
  }
}
