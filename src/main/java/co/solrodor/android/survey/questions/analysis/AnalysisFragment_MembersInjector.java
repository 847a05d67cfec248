package co.solrodor.android.survey.questions.analysis;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The analytics manager is AnalysisFragment's only injected member. It is assigned through the
 * MirrorFragment injector because the field is declared on that base.
 */
public final class AnalysisFragment_MembersInjector implements MembersInjector<AnalysisFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AnalysisFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AnalysisFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AnalysisFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AnalysisFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
