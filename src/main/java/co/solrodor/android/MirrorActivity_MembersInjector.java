/*
 * Fills the dependency fields of a MirrorActivity as a Dagger MembersInjector. The constructor
 * stores six providers, and none of them is resolved until injectMembers runs. injectMembers first
 * passes the two fragment injectors to the DaggerAppCompatActivity base-class injector, then
 * writes the four activity fields through the static setters. Each provider's get() is called once
 * per injection, so whether two activities share an instance depends on how that provider is
 * scoped.
 */
package co.solrodor.android;

import androidx.fragment.app.Fragment;

import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MirrorActivity_MembersInjector implements MembersInjector<MirrorActivity> {
  /**
   * androidx and framework fragment injectors are held in separate fields because the base class
   * receives them through two different setters.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MirrorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are stored as given, with no null check, so a null provider only fails later, when
    // injectMembers calls get() on it.
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MirrorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Each call builds a new injector, and nothing is cached at this level.
    return new MirrorActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MirrorActivity instance) {
    // The base-class fields are set before the activity's own fields, so the superclass state is
    // already in place when the subclass fields are written.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
    injectConnectViewModel(instance, connectViewModelProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly, so protoResponseDispatcher on MirrorActivity must stay visible
   * within this package; making it private would stop this line compiling. Because the setter is
   * public and static, it can also set this one field without running the other injections.
   */
  public static void injectProtoResponseDispatcher(MirrorActivity instance,
      ProtoResponseSubjects protoResponseDispatcher) {
    instance.protoResponseDispatcher = protoResponseDispatcher;
  }

  public static void injectAppHelper(MirrorActivity instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectConnectViewModel(MirrorActivity instance,
      ConnectMirrorViewModel connectViewModel) {
    instance.connectViewModel = connectViewModel;
  }

  public static void injectAnalyticsManager(MirrorActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
