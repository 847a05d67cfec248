/*
 * Sets a PostWorkoutFragment's analytics manager and view-model factory from two providers that
 * are only queried when injectMembers runs. The analytics manager goes through the MirrorFragment
 * helper first, and then this class sets the fragment's own viewModelFactory field.
 */
package co.solrodor.android.postworkout;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostWorkoutFragment_MembersInjector implements MembersInjector<PostWorkoutFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PostWorkoutFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostWorkoutFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PostWorkoutFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostWorkoutFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment, so the field cannot be private in PostWorkoutFragment. The method is public
   * and static so other injectors can reuse it. A null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(PostWorkoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
