/*
 * Fills the injected fields of a ProgressDetailActivity, both its own fields and those set through
 * the DaggerAppCompatActivity and MirrorActivity injectors. The constructor or create only stores
 * eight providers, and nothing is resolved until injectMembers runs. injectMembers then calls get
 * on each provider once and passes the value to a static setter. The two fragment injectors go
 * first, then four MirrorActivity fields, then the two fields declared on ProgressDetailActivity.
 * The static setters let a caller that already holds a value assign a single field without going
 * through a provider.
 */
package co.solrodor.android.progress;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ProgressDetailActivity_MembersInjector implements MembersInjector<ProgressDetailActivity> {
  /**
   * The androidx Fragment and android.app.Fragment classes are unrelated types, so each needs its
   * own DispatchingAndroidInjector and its own provider.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Despite the field name, this provider supplies a ProtoResponseSubjects, and its value is
   * passed to MirrorActivity's injectProtoResponseDispatcher setter.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores providers, so building the injector resolves no dependency. The arguments must be
   * passed in the same order as the parameters, and create forwards them unchanged.
   */
  public ProgressDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ProgressDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider, Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProgressDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ProgressDetailActivity instance) {
    // Fields set through the DaggerAppCompatActivity and MirrorActivity injectors reuse those
    // classes' static setters, so this injector never touches those fields itself.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    co.solrodor.android.MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    co.solrodor.android.MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    co.solrodor.android.MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    co.solrodor.android.MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The last two fields are declared on ProgressDetailActivity, so they go through this class's
    // own setters.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which needs viewModelFactory to be visible from this package.
   * Making the field private would break this setter.
   */
  public static void injectViewModelFactory(ProgressDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Plain field assignment with the same visibility requirement. A null argument is stored as
   * given.
   */
  public static void injectUserRepository(ProgressDetailActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
