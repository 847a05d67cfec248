/*
 * Supplies PreWorkoutViewModel instances from fourteen providers. provideInstance reads thirteen
 * of them and passes the values to the constructor, then sets the PreWorkoutRequestFactory through
 * PreWorkoutViewModel_MembersInjector, so the view model gets that dependency by field rather than
 * by constructor. get forwards the stored providers to provideInstance, create builds the factory,
 * and newPreWorkoutViewModel constructs from plain values without that field injection.
 */
package co.solrodor.android.preworkout;

import co.solrodor.android.ConfigRepository;
import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.music.FeedFmManager;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreWorkoutViewModel_Factory implements Factory<PreWorkoutViewModel> {
  /**
   * Providers are stored unresolved, and each get call asks all fourteen again, so this class
   * caches nothing.
   */
  private final Provider<PreWorkoutRepository> preWorkoutRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<ProtoResponseSubjects> protoResponseSubjectsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<FeedFmManager> feedFmManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * This is the only provider not passed to the constructor; its value is written into a field
   * after construction.
   */
  private final Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider;

  /**
   * No provider is read or checked here. A null one only fails, with a NullPointerException, when
   * provideInstance calls get on it.
   */
  public PreWorkoutViewModel_Factory(Provider<PreWorkoutRepository> preWorkoutRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<HRManager> hrManagerProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider) {
    this.preWorkoutRepositoryProvider = preWorkoutRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseSubjectsProvider = protoResponseSubjectsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.feedFmManagerProvider = feedFmManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.preWorkoutRequestFactoryProvider = preWorkoutRequestFactoryProvider;
  }

  @Override
  public PreWorkoutViewModel get() {
    // Each call builds a new PreWorkoutViewModel, passing the providers in the same order as this
    // class's constructor.
    return provideInstance(preWorkoutRepositoryProvider, bookmarkRepositoryProvider, resourcesProvider, protoServiceManagerProvider, protoResponseSubjectsProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, analyticsManagerProvider, configRepositoryProvider, userRepositoryProvider, hrManagerProvider, feedFmManagerProvider, remoteConfigRepositoryProvider, preWorkoutRequestFactoryProvider);
  }

  public static PreWorkoutViewModel provideInstance(
      Provider<PreWorkoutRepository> preWorkoutRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<HRManager> hrManagerProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider) {
    // Argument order must follow the PreWorkoutViewModel constructor: repository, bookmarks,
    // string resolver, proto manager, proto subjects, settings, user interaction, analytics,
    // config, user, HRManager, FeedFmManager, remote config. Every type differs, so a misordered
    // argument fails to compile instead of sending a value to the wrong parameter.
    PreWorkoutViewModel instance = new PreWorkoutViewModel(preWorkoutRepositoryProvider.get(), bookmarkRepositoryProvider.get(), resourcesProvider.get(), protoServiceManagerProvider.get(), protoResponseSubjectsProvider.get(), settingsRepositoryProvider.get(), userInteractionRepositoryProvider.get(), analyticsManagerProvider.get(), configRepositoryProvider.get(), userRepositoryProvider.get(), hrManagerProvider.get(), feedFmManagerProvider.get(), remoteConfigRepositoryProvider.get());
    // Runs after the constructor returns, so the request factory field is still unset during
    // construction, and code started by the constructor must not read it.
    PreWorkoutViewModel_MembersInjector.injectPreWorkoutRequestFactory(instance, preWorkoutRequestFactoryProvider.get());
    // The returned view model has both its constructor and field dependencies in place.
    return instance;
  }

  public static PreWorkoutViewModel_Factory create(
      Provider<PreWorkoutRepository> preWorkoutRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseSubjectsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<HRManager> hrManagerProvider,
      Provider<FeedFmManager> feedFmManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<PreWorkoutRequestFactory> preWorkoutRequestFactoryProvider) {
    // Returns a new factory on each call, holding the fourteen providers in constructor order.
    return new PreWorkoutViewModel_Factory(preWorkoutRepositoryProvider, bookmarkRepositoryProvider, resourcesProvider, protoServiceManagerProvider, protoResponseSubjectsProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, analyticsManagerProvider, configRepositoryProvider, userRepositoryProvider, hrManagerProvider, feedFmManagerProvider, remoteConfigRepositoryProvider, preWorkoutRequestFactoryProvider);
  }

  /**
   * Takes only the thirteen constructor dependencies and leaves the PreWorkoutRequestFactory field
   * unset. Callers must inject it themselves, for example with
   * PreWorkoutViewModel_MembersInjector.injectPreWorkoutRequestFactory, before anything in the
   * view model uses it.
   */
  public static PreWorkoutViewModel newPreWorkoutViewModel(PreWorkoutRepository preWorkoutRepository,
      BookmarkRepository bookmarkRepository, StringResourceResolver resourcesProvider,
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseSubjects,
      SettingsRepository settingsRepository, UserInteractionRepository userInteractionRepository,
      AnalyticsManager analyticsManager, ConfigRepository configRepository,
      UserRepository userRepository, HRManager hrManager, FeedFmManager feedFmManager,
      RemoteConfigRepository remoteConfigRepository) {
    // The parameter named resourcesProvider holds a StringResourceResolver value, not a Provider.
    return new PreWorkoutViewModel(preWorkoutRepository, bookmarkRepository, resourcesProvider, protoServiceManager, protoResponseSubjects, settingsRepository, userInteractionRepository, analyticsManager, configRepository, userRepository, hrManager, feedFmManager, remoteConfigRepository);
  }
}
