/*
 * Fills the injectable fields of an already created FitnessSessionActivity from ten Providers
 * captured at construction. injectMembers works down the type hierarchy: it first sets the two
 * fragment injectors through DaggerAppCompatActivity_MembersInjector, then four fields through
 * MirrorActivity_MembersInjector, and only then the four fields this class writes itself through
 * its static helpers. Each Provider is asked exactly once per injectMembers call, and nothing but
 * the stored Providers is kept between calls.
 */
package co.solrodor.android.fitnesssession;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * VM is bounded by FitnessSessionViewModel<?> so one injector class serves activities
 * parameterised with any session view model; the type argument appears only in the instance
 * parameter and in no field.
 */
public final class FitnessSessionActivity_MembersInjector<VM extends FitnessSessionViewModel<?>> implements MembersInjector<FitnessSessionActivity<VM>> {
  /**
   * Supplies the dispatcher for androidx Fragment children, while the next field serves the
   * platform android.app.Fragment type, so both fragment kinds get their own injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider;

  /**
   * Only stores the Providers and resolves nothing, so no dependency is fetched before the first
   * injectMembers call; the parameter order matches create and the field list.
   */
  public FitnessSessionActivity_MembersInjector(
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

  /**
   * Same parameter order as the constructor; because VM appears in none of the Provider arguments,
   * this generic method lets the caller fix VM through the target type of the assignment.
   */
  public static <VM extends FitnessSessionViewModel<?>> MembersInjector<FitnessSessionActivity<VM>> create(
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
    return new FitnessSessionActivity_MembersInjector<VM>(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, protoServiceManagerProvider, hrManagerProvider, viewModelFactoryProvider, musicBannerPredicateProvider);
  }

  @Override
  public void injectMembers(FitnessSessionActivity<VM> instance) {
    // Inherited fields are written first, DaggerAppCompatActivity level then MirrorActivity level,
    // before the subclass fields; the assignments are independent, so order matters only when a
    // Provider.get() has side effects or throws, in which case the later fields stay unset.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // From here the fields are set by this class's own static helpers rather than through a
    // superclass injector.
    injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    injectHrManager(instance, hrManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMusicBannerPredicate(instance, musicBannerPredicateProvider.get());
  }

  /**
   * Writes the field directly, so protoServiceManager must be non-private and reachable from this
   * package; a null argument is stored as is with no check.
   */
  public static <VM extends FitnessSessionViewModel<?>> void injectProtoServiceManager(
      FitnessSessionActivity<VM> instance, ProtoServiceManager protoServiceManager) {
    instance.protoServiceManager = protoServiceManager;
  }

  public static <VM extends FitnessSessionViewModel<?>> void injectHrManager(
      FitnessSessionActivity<VM> instance, HRManager hrManager) {
    instance.hrManager = hrManager;
  }

  public static <VM extends FitnessSessionViewModel<?>> void injectViewModelFactory(
      FitnessSessionActivity<VM> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other three helpers, it is public and static, so an injector for a subclass can set
   * this single field without building a whole FitnessSessionActivity_MembersInjector.
   */
  public static <VM extends FitnessSessionViewModel<?>> void injectMusicBannerPredicate(
      FitnessSessionActivity<VM> instance, MusicBannerVisibilityPredicate musicBannerPredicate) {
    instance.musicBannerPredicate = musicBannerPredicate;
  }
}
