/*
 * Fills the injectable fields of an OnDemandActivity from seven providers that are fixed when the
 * injector is built. A caller makes the injector once, through create or the constructor, and then
 * calls injectMembers on each activity instance. Every call asks each provider for a value again,
 * so whether two activities share an object depends on how that provider was bound. Writes run in
 * a fixed order: the two fragment dispatchers through DaggerAppCompatActivity_MembersInjector,
 * four values through MirrorActivity_MembersInjector, and last the view model factory, which only
 * this class sets.
 */
package co.solrodor.android.ondemand;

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

public final class OnDemandActivity_MembersInjector implements MembersInjector<OnDemandActivity> {
  /**
   * Holds the dispatcher for androidx fragments, and the next field holds the one for framework
   * android.app fragments. Each goes to its own DaggerAppCompatActivity_MembersInjector helper, so
   * both are needed.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without checking them. A null provider only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public OnDemandActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on
   * injectMembers. The parameters keep the constructor's order.
   */
  public static MembersInjector<OnDemandActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnDemandActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnDemandActivity instance) {
    // Each get call happens just before its write. If a provider or helper throws, the fields set
    // before it keep their values and the later ones stay unset, because nothing is rolled back.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only while OnDemandActivity.viewModelFactory is
   * visible from this package. Because it is static, code can set this one field without building
   * the whole injector.
   */
  public static void injectViewModelFactory(OnDemandActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
