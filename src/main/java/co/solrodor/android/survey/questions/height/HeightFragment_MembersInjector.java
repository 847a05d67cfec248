/*
 * Injects an existing HeightFragment with an AnalyticsManager and a ViewModelProvider.Factory
 * taken from two stored providers. The analytics manager goes through the MirrorFragment
 * injector's static setter. The factory is assigned by this class's own injectViewModelFactory,
 * since this fragment's field is written here rather than through the select-list injector the
 * other question fragments use.
 */
package co.solrodor.android.survey.questions.height;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeightFragment_MembersInjector implements MembersInjector<HeightFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HeightFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HeightFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HeightFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HeightFragment instance) {
    // Order matters only for side effects: analytics is resolved and set first, then the
    // view-model factory.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns HeightFragment.viewModelFactory directly, so that field must be accessible from this
   * package. The method can also be called on its own to replace the factory without touching the
   * analytics field.
   */
  public static void injectViewModelFactory(HeightFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
