/*
 * Injects a ProgramDetailActivity with seven dependencies kept as Dagger providers. Building the
 * injector through the constructor or create stores the providers without resolving any of them.
 * injectMembers then asks each provider for a value in a fixed sequence and routes the inherited
 * ones through the static helpers of the DaggerAppCompatActivity and MirrorActivity injectors.
 * Only the final step, the view model factory, belongs to this activity's own class, so
 * parent-level fields are always populated before it.
 */
package co.solrodor.android.home.classes.programs;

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

public final class ProgramDetailActivity_MembersInjector implements MembersInjector<ProgramDetailActivity> {
  /**
   * Paired with the next field: this provider serves androidx support fragments, while the next
   * serves the platform android.app.Fragment type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProgramDetailActivity_MembersInjector(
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
   * Equivalent to the constructor, but hands back the injector typed only as MembersInjector of
   * the activity.
   */
  public static MembersInjector<ProgramDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProgramDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Each get happens right before its assignment, so an exception from any provider aborts the
   * rest. If connectViewModelProvider throws, for instance, the analytics manager and view model
   * factory are never set, while the earlier fields remain assigned.
   */
  @Override
  public void injectMembers(ProgramDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The view model factory is the one dependency declared on this activity rather than a parent,
    // and it is written last.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory needs at least package-private access. A null
   * instance fails with NullPointerException.
   */
  public static void injectViewModelFactory(ProgramDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
