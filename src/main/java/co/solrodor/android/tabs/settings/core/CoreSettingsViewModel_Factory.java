/*
 * Builds CoreSettingsViewModel instances from eight providers: the proto service manager, the
 * proto response subjects, the mirror Wi-Fi and socket managers, the user and settings
 * repositories, analytics and a string resource resolver. create stores the providers in a new
 * factory, and get hands all of them to provideInstance. provideInstance resolves each provider
 * and calls the view model constructor. newCoreSettingsViewModel does the same construction with
 * values already resolved, for callers that do not hold providers.
 */
package co.solrodor.android.tabs.settings.core;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.oobe.scan.MirrorWifiManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreSettingsViewModel_Factory implements Factory<CoreSettingsViewModel> {
  /**
   * The eight provider fields are fixed at construction and only read afterwards, so one factory
   * can serve any number of get calls.
   */
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Typed ProtoResponseSubjects but named after the protoResponseDispatcher parameter it feeds.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<MirrorWifiManager> mirrorWifiManagerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the StringResourceResolver passed as the last constructor argument.
   */
  private final Provider<StringResourceResolver> resolverProvider;

  public CoreSettingsViewModel_Factory(Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.mirrorWifiManagerProvider = mirrorWifiManagerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CoreSettingsViewModel get() {
    return provideInstance(protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorWifiManagerProvider, mirrorSocketManagerProvider, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider, resolverProvider);
  }

  public static CoreSettingsViewModel provideInstance(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResourceResolver> resolverProvider) {
    // Providers are resolved left to right in constructor order, from protoServiceManager through
    // resolver; if one throws, the later ones are not asked and no view model is built. Adding a
    // dependency means changing the field list, the factory constructor, create, provideInstance,
    // this call and newCoreSettingsViewModel together.
    return new CoreSettingsViewModel(protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), mirrorWifiManagerProvider.get(), mirrorSocketManagerProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get(), resolverProvider.get());
  }

  public static CoreSettingsViewModel_Factory create(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorWifiManager> mirrorWifiManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new CoreSettingsViewModel_Factory(protoServiceManagerProvider, protoResponseDispatcherProvider, mirrorWifiManagerProvider, mirrorSocketManagerProvider, userRepositoryProvider, settingsRepositoryProvider, analyticsManagerProvider, resolverProvider);
  }

  public static CoreSettingsViewModel newCoreSettingsViewModel(
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher,
      MirrorWifiManager mirrorWifiManager, MirrorSocketManager mirrorSocketManager,
      UserRepository userRepository, SettingsRepository settingsRepository,
      AnalyticsManager analyticsManager, StringResourceResolver resolver) {
    // Arguments pass straight through in the same order that provideInstance uses, so both paths
    // build identical view models from identical inputs.
    return new CoreSettingsViewModel(protoServiceManager, protoResponseDispatcher, mirrorWifiManager, mirrorSocketManager, userRepository, settingsRepository, analyticsManager, resolver);
  }
}
