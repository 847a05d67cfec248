/*
 * Injects an AddAPhotoFragment. The analytics manager goes through the MirrorFragment superclass
 * setter, and the ViewModelProvider.Factory is written straight into the fragment's
 * viewModelFactory field by the static injectViewModelFactory.
 */
package co.solrodor.android.accountcreation;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAPhotoFragment_MembersInjector implements MembersInjector<AddAPhotoFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddAPhotoFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddAPhotoFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddAPhotoFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call fetches one value from each provider and sets the inherited field before the
   * fragment's own.
   */
  @Override
  public void injectMembers(AddAPhotoFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so it can be called with a factory that did not come from a provider. It
   * writes the field directly, so the field has to stay visible to this package.
   */
  public static void injectViewModelFactory(AddAPhotoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
