/*
 * Injects a ClassesFragment with only the analytics manager, set through the shared MirrorFragment
 * injector from the provider given at construction; create is a static shorthand for the
 * constructor.
 */
package co.solrodor.android.tabs.classes;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesFragment_MembersInjector
    implements MembersInjector<ClassesFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ClassesFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ClassesFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ClassesFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ClassesFragment instance) {
    // Unlike the other fragment injectors here, no view-model factory is assigned, because this
    // injector holds no provider for one.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
