/*
 * Fills the injectable fields of a FriendProfileActivity from six providers fixed at construction.
 * The create method passes its arguments straight to the constructor. injectMembers then calls get
 * on each provider and hands each result to static setters on the Dagger support activity injector
 * and on MirrorActivity's injector, so this class writes no field of the activity itself. The
 * provider fields are final and are reused by every injection this object performs.
 */
package co.solrodor.android.tabs.activities.you;

import androidx.fragment.app.Fragment;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FriendProfileActivity_MembersInjector
    implements MembersInjector<FriendProfileActivity> {
  /**
   * The fields are declared in a different order from the constructor parameters; only the names
   * in the constructor tie each field to its argument.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * Parameters run support fragment injector, framework fragment injector, proto responses, app
   * helper, connect view model and analytics, and create uses this same order. Nothing is called
   * here, so no dependency is built until injectMembers runs.
   */
  public FriendProfileActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Only forwards to the constructor with the arguments in the same order and caches nothing, so
   * each call returns a new injector.
   */
  public static MembersInjector<FriendProfileActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FriendProfileActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider);
  }

  /**
   * Each provider is asked for a value on every call, so whether two injected activities share an
   * instance depends on the provider, not on this class.
   */
  @Override
  public void injectMembers(FriendProfileActivity instance) {
    // The two fragment injectors handled by the DaggerAppCompatActivity injector are set first,
    // then the four fields handled by MirrorActivity's injector; none of the values is checked
    // before it is stored.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Adding a dependency on the MirrorActivity side needs a new provider field here, plus a
    // matching parameter in both create and the constructor.
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
