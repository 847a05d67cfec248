/*
 * Creates TrainingViewModel instances from thirteen providers. Twelve of the values go into the
 * view model constructor. The thirteenth, the BluetoothServiceModelFactory, is written into a
 * field afterwards through TrainingViewModel_MembersInjector. get delegates to provideInstance,
 * which does both steps before returning. create wraps the providers in a factory, and
 * newTrainingViewModel runs only the constructor step on values the caller already has, leaving
 * the field step to the caller.
 */
package co.solrodor.android.fitnesssession.training;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.emoji.ReactionRequestFactory;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.service.BluetoothServiceModelFactory;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;
import co.solrodor.android.util.WatchAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  /**
   * The first twelve providers follow the exact order of the TrainingViewModel constructor
   * parameters. The last one is kept apart because its value is set on a field rather than passed
   * in.
   */
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  /**
   * Yields the ProtoResponseSubjects object passed fifth to the constructor.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  /**
   * Yields the StringResourceResolver passed as the constructor's sixth argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WatchAPI> watchApiProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<ReactionRequestFactory> reactionRequestFactoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Used only for the field step in provideInstance, after construction, and never passed to the
   * constructor.
   */
  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get is called, so building
   * the factory does no dependency work.
   */
  public TrainingViewModel_Factory(Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<WatchAPI> watchApiProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.watchApiProvider = watchApiProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.reactionRequestFactoryProvider = reactionRequestFactoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  @Override
  public TrainingViewModel get() {
    return provideInstance(trainingRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, mirrorSocketManagerProvider, protoResponseDispatcherProvider, resourcesProvider, analyticsManagerProvider, settingsRepositoryProvider, watchApiProvider, userInteractionRepositoryProvider, reactionRequestFactoryProvider, remoteConfigRepositoryProvider, bluetoothServiceModelFactoryProvider);
  }

  /**
   * Static so injection code can build a view model from providers without holding a factory
   * object.
   */
  public static TrainingViewModel provideInstance(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<WatchAPI> watchApiProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    // Constructor arguments are drawn left to right from providers one to twelve; for example,
    // resourcesProvider is sixth and remoteConfigRepositoryProvider twelfth, matching the
    // parameter list.
    TrainingViewModel instance = new TrainingViewModel(trainingRepositoryProvider.get(), userRepositoryProvider.get(), protoServiceManagerProvider.get(), mirrorSocketManagerProvider.get(), protoResponseDispatcherProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get(), settingsRepositoryProvider.get(), watchApiProvider.get(), userInteractionRepositoryProvider.get(), reactionRequestFactoryProvider.get(), remoteConfigRepositoryProvider.get());
    // Field injection happens only after the constructor returns, so this injected value is not
    // yet in place while the constructor body runs. If this provider throws, no instance is
    // returned.
    TrainingViewModel_MembersInjector.injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
    // Returning only after both steps means get never hands out a view model whose field injection
    // was skipped.
    return instance;
  }

  /**
   * Forwards the thirteen providers unchanged to the constructor. Their order must match it,
   * though each has a distinct type, so a mix-up fails to compile.
   */
  public static TrainingViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<WatchAPI> watchApiProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new TrainingViewModel_Factory(trainingRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, mirrorSocketManagerProvider, protoResponseDispatcherProvider, resourcesProvider, analyticsManagerProvider, settingsRepositoryProvider, watchApiProvider, userInteractionRepositoryProvider, reactionRequestFactoryProvider, remoteConfigRepositoryProvider, bluetoothServiceModelFactoryProvider);
  }

  /**
   * Takes only the twelve constructor values, and the returned view model has not had
   * bluetoothServiceModelFactory injected. A caller needing that field must call
   * TrainingViewModel_MembersInjector.injectBluetoothServiceModelFactory afterwards, as
   * provideInstance does.
   */
  public static TrainingViewModel newTrainingViewModel(TrainingRepository trainingRepository,
      UserRepository userRepository, ProtoServiceManager protoServiceManager,
      MirrorSocketManager mirrorSocketManager, ProtoResponseSubjects protoResponseDispatcher,
      StringResourceResolver resources, AnalyticsManager analyticsManager,
      SettingsRepository settingsRepository, WatchAPI watchApi,
      UserInteractionRepository userInteractionRepository,
      ReactionRequestFactory reactionRequestFactory,
      RemoteConfigRepository remoteConfigRepository) {
    return new TrainingViewModel(trainingRepository, userRepository, protoServiceManager, mirrorSocketManager, protoResponseDispatcher, resources, analyticsManager, settingsRepository, watchApi, userInteractionRepository, reactionRequestFactory, remoteConfigRepository);
  }
}
