/*
 * Fills the injected fields of a WorkoutActivity from ten providers held by the injector.
 * injectMembers pulls one value from each provider and hands it, with the activity, to static
 * helpers of DaggerAppCompatActivity_MembersInjector, MirrorActivity_MembersInjector and
 * FitnessSessionActivity_MembersInjector, so this injector assigns none of the fields itself.
 * create and the constructor only store the providers. Nothing is fetched until injectMembers
 * runs, and each run fetches again from every provider.
 */
package co.solrodor.android.fitnesssession.workout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.fitnesssession.FitnessSessionActivity_MembersInjector;
import co.solrodor.android.fitnesssession.MusicBannerVisibilityPredicate;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkoutActivity_MembersInjector implements MembersInjector<WorkoutActivity> {
  // Injector for support-library fragments; the next field is the one for framework
  // android.app.Fragment, and the two differ only by fragment type.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<HRManager> hrManagerProvider;

  // Supplies the ViewModelProvider.Factory handed to
  // FitnessSessionActivity_MembersInjector.injectViewModelFactory, from which the activity's view
  // models can be obtained.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider;

  // Every argument is kept as given. A null provider is not rejected here and only fails with
  // NullPointerException when injectMembers calls get() on it.
  public WorkoutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<HRManager> hrManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.musicBannerPredicateProvider = musicBannerPredicateProvider;
  }

  // Returns the injector typed as MembersInjector<WorkoutActivity>, so callers depend only on the
  // injectMembers contract.
  public static MembersInjector<WorkoutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<HRManager> hrManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider) {
    return new WorkoutActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, protoServiceManagerProvider, hrManagerProvider, viewModelFactoryProvider, musicBannerPredicateProvider);
  }

  // Runs the steps in the order of the constructor parameters: the two fragment injectors, then
  // the four MirrorActivity values, then the four FitnessSessionActivity values. Each provider's
  // get() is called exactly once per call, just before its value is stored. If one throws, the
  // fields after it are not set by this call.
  @Override
  public void injectMembers(WorkoutActivity instance) {
    // Passing a WorkoutActivity to these helpers only compiles because it is accepted as the
    // activity type each helper takes.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // From here on the values go through FitnessSessionActivity_MembersInjector, ending with the
    // ViewModelProvider.Factory and the music banner predicate.
    FitnessSessionActivity_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    FitnessSessionActivity_MembersInjector.injectHrManager(instance, hrManagerProvider.get());
    FitnessSessionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FitnessSessionActivity_MembersInjector.injectMusicBannerPredicate(instance, musicBannerPredicateProvider.get());
  }
}
