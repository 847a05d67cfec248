/*
 * Fills the injectable fields of an existing PreWorkoutActivity from eight providers.
 * injectMembers first sets the two fragment injectors through
 * DaggerAppCompatActivity_MembersInjector, then four members through
 * MirrorActivity_MembersInjector, and finally the two fields assigned directly by this class. The
 * static inject methods let other code set those two fields without building this injector.
 */
package co.solrodor.android.preworkout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PreWorkoutActivity_MembersInjector implements MembersInjector<PreWorkoutActivity> {
  /**
   * Two DispatchingAndroidInjector providers are held: one for androidx Fragment and one for the
   * platform android.app.Fragment, one for each fragment injector the helper sets.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Named after the injection target protoResponseDispatcher rather than its type,
   * ProtoResponseSubjects.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreFitnessViewModelFactory> preFitnessViewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreWorkoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreFitnessViewModelFactory> preFitnessViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preFitnessViewModelFactoryProvider = preFitnessViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreWorkoutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreFitnessViewModelFactory> preFitnessViewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Returns a new injector on each call; the providers are stored and not resolved until
    // injectMembers runs.
    return new PreWorkoutActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, preFitnessViewModelFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreWorkoutActivity instance) {
    // The helper calls run in this fixed order, and each provider is read once per injectMembers
    // call.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The activity's own two fields are set last, through the static helpers below.
    injectPreFitnessViewModelFactory(instance, preFitnessViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so preFitnessViewModelFactory must be visible to this package for
   * this to compile.
   */
  public static void injectPreFitnessViewModelFactory(PreWorkoutActivity instance,
      PreFitnessViewModelFactory preFitnessViewModelFactory) {
    instance.preFitnessViewModelFactory = preFitnessViewModelFactory;
  }

  /**
   * Makes the same direct field write for viewModelFactory. Passing null leaves the field null
   * without any error.
   */
  public static void injectViewModelFactory(PreWorkoutActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
