/*
 * Injects the one field a ReactionListFragment receives, the analytics manager. It does so through
 * the shared MirrorFragment helper, reading the provider afresh on each injectMembers call.
 */
package co.solrodor.android.tabs.activities.reactions;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactionListFragment_MembersInjector implements MembersInjector<ReactionListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the provider; it is first asked for a value in injectMembers.
   */
  public ReactionListFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ReactionListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReactionListFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ReactionListFragment instance) {
    // The helper performs the field write, so this class holds no setter of its own.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
