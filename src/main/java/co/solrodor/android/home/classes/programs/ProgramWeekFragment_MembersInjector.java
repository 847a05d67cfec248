/*
 * Injects a ProgramWeekFragment by reusing MirrorFragment's static helper. Its only injected
 * dependency is the AnalyticsManager it inherits as a MirrorFragment, and it adds no field of its
 * own.
 */
package co.solrodor.android.home.classes.programs;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramWeekFragment_MembersInjector implements MembersInjector<ProgramWeekFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProgramWeekFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ProgramWeekFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProgramWeekFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ProgramWeekFragment instance) {
    // Passing the fragment where a MirrorFragment is expected compiles only because
    // ProgramWeekFragment is a subtype of it.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
