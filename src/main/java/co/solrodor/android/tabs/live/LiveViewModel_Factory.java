/*
 * Supplies LiveViewModel objects, which take no dependencies. create() always returns the one
 * shared factory, while get() and both static builders return a new view model on every call.
 */
package co.solrodor.android.tabs.live;

import dagger.internal.Factory;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private static final LiveViewModel_Factory INSTANCE = new LiveViewModel_Factory();

  @Override
  public LiveViewModel get() {
    return provideInstance();
  }

  public static LiveViewModel provideInstance() {
    return new LiveViewModel();
  }

  public static LiveViewModel_Factory create() {
    return INSTANCE;
  }

  public static LiveViewModel newLiveViewModel() {
    return new LiveViewModel();
  }
}
