/*
 * Fills the injectable fields of an AuthActivity after the activity has been created. The injector
 * keeps eight Providers, and injectMembers resolves each in turn and writes the value into the
 * activity. It first sets the two fragment injectors through the DaggerAppCompatActivity helpers.
 * It then sets four fields through MirrorActivity_MembersInjector: protocol responses, app helper,
 * connect view model and analytics. Last come the two fields AuthActivity declares itself. The
 * static inject methods let other code set those same fields one at a time.
 */
package co.solrodor.android.auth;

import androidx.fragment.app.Fragment;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.oobe.scan.MirrorWifiManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Injector for androidx fragments. It is kept separate from the android.app.Fragment injector
   * below because the two fragment types differ.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Its value goes into the field that
   * MirrorActivity_MembersInjector.injectProtoResponseDispatcher sets.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
  }

  /**
   * Returns a new injector on every call and only stores the Providers; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider) {
    return new AuthActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, userRepositoryProvider, mirrorWifiManagerProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // Fields are set in class order: DaggerAppCompatActivity first, then MirrorActivity, then
    // AuthActivity. Each Provider is asked once per call, so injecting the same activity twice
    // overwrites every field with a value resolved again.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectMirrorWifiManager(instance, mirrorWifiManagerProvider.get());
  }

  /**
   * Writes straight to the field, so userRepository must be visible to this package rather than
   * private. A null argument leaves the field null.
   */
  public static void injectUserRepository(AuthActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Same direct field write as injectUserRepository, here for mirrorWifiManager.
   */
  public static void injectMirrorWifiManager(AuthActivity instance,
      MirrorWifiManager mirrorWifiManager) {
    instance.mirrorWifiManager = mirrorWifiManager;
  }
}
