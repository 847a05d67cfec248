/*
 * Builds WorkoutViewModel instances from thirteen providers. get() hands all thirteen to the
 * static provideInstance, which reads twelve of them to call the WorkoutViewModel constructor. It
 * then reads the thirteenth to set the bluetoothServiceModelFactory field through
 * WorkoutViewModel_MembersInjector, so construction and field injection happen in that order
 * before the view model is returned. create only wraps the providers in a factory.
 * newWorkoutViewModel takes the twelve constructor values directly and leaves out the field step.
 */
package co.solrodor.android.fitnesssession.workout;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.emoji.ReactionRequestFactory;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.service.BluetoothServiceModelFactory;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;
import co.solrodor.android.util.WatchAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkoutViewModel_Factory implements Factory<WorkoutViewModel> {
    private final Provider<WorkoutRepository> workoutRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ProtoServiceManager> protoServiceManagerProvider;

    // Typed ProtoResponseSubjects; its value is the constructor's fourth argument, right after the
    // ProtoServiceManager.
    private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    // Supplies the StringResourceResolver; its value becomes the constructor's eighth argument,
    // called resources in newWorkoutViewModel.
    private final Provider<StringResourceResolver> resourcesProvider;

    private final Provider<WatchAPI> watchApiProvider;

    private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

    private final Provider<ReactionRequestFactory> reactionRequestFactoryProvider;

    // Last of the twelve constructor providers; the field after it is used only for field
    // injection.
    private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    // Unlike the twelve fields above, this one is not a constructor argument of WorkoutViewModel.
    // Its value is written into the finished view model's bluetoothServiceModelFactory field.
    private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

    // Parameter order here must match the order used by get(), provideInstance and create. Because
    // all thirteen types differ, a swapped pair fails to compile rather than wiring the wrong
    // object. No provider is read in the constructor.
    public WorkoutViewModel_Factory(Provider<WorkoutRepository> workoutRepositoryProvider,
                                    Provider<UserRepository> userRepositoryProvider,
                                    Provider<ProtoServiceManager> protoServiceManagerProvider,
                                    Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
                                    Provider<SettingsRepository> settingsRepositoryProvider,
                                    Provider<MirrorSocketManager> mirrorSocketManagerProvider,
                                    Provider<AnalyticsManager> analyticsManagerProvider,
                                    Provider<StringResourceResolver> resourcesProvider,
                                    Provider<WatchAPI> watchApiProvider,
                                    Provider<UserInteractionRepository> userInteractionRepositoryProvider,
                                    Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
                                    Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
                                    Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.protoServiceManagerProvider = protoServiceManagerProvider;
        this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.watchApiProvider = watchApiProvider;
        this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
        this.reactionRequestFactoryProvider = reactionRequestFactoryProvider;
        this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
        this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
    }

    @Override
    public WorkoutViewModel get() {
        // Each call produces a new WorkoutViewModel and reads every provider again. Whether the
        // dependencies themselves are shared across view models depends only on what the providers
        // return.
        return provideInstance(workoutRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, settingsRepositoryProvider, mirrorSocketManagerProvider, analyticsManagerProvider, resourcesProvider, watchApiProvider, userInteractionRepositoryProvider, reactionRequestFactoryProvider, remoteConfigRepositoryProvider, bluetoothServiceModelFactoryProvider);
    }

    // Static, so that code holding the providers can build a fully injected view model without a
    // factory instance.
    public static WorkoutViewModel provideInstance(Provider<WorkoutRepository> workoutRepositoryProvider,
                                                   Provider<UserRepository> userRepositoryProvider,
                                                   Provider<ProtoServiceManager> protoServiceManagerProvider,
                                                   Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
                                                   Provider<SettingsRepository> settingsRepositoryProvider,
                                                   Provider<MirrorSocketManager> mirrorSocketManagerProvider,
                                                   Provider<AnalyticsManager> analyticsManagerProvider,
                                                   Provider<StringResourceResolver> resourcesProvider,
                                                   Provider<WatchAPI> watchApiProvider,
                                                   Provider<UserInteractionRepository> userInteractionRepositoryProvider,
                                                   Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
                                                   Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
                                                   Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
        // Arguments are evaluated left to right, so the providers are read in order from
        // workoutRepositoryProvider through remoteConfigRepositoryProvider. An exception from any
        // of them stops construction, and the later providers are never read.
        WorkoutViewModel workoutViewModel = new WorkoutViewModel(workoutRepositoryProvider.get(), userRepositoryProvider.get(), protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), settingsRepositoryProvider.get(), mirrorSocketManagerProvider.get(), analyticsManagerProvider.get(), resourcesProvider.get(), watchApiProvider.get(), userInteractionRepositoryProvider.get(), reactionRequestFactoryProvider.get(), remoteConfigRepositoryProvider.get());
        // Runs only after the constructor returns, so the constructor body cannot see this value.
        // The field is filled before the view model leaves this method, and the bluetooth provider
        // is read last of all thirteen.
        WorkoutViewModel_MembersInjector.injectBluetoothServiceModelFactory(workoutViewModel, bluetoothServiceModelFactoryProvider.get());
        // The returned object is not kept by the factory, so the caller alone holds it.
        return workoutViewModel;
    }

    // Returns the concrete factory type. A caller can keep it and call get() each time it needs
    // another WorkoutViewModel, with the thirteen providers fixed for the factory's life.
    public static WorkoutViewModel_Factory create(Provider<WorkoutRepository> workoutRepositoryProvider,
                                                  Provider<UserRepository> userRepositoryProvider,
                                                  Provider<ProtoServiceManager> protoServiceManagerProvider,
                                                  Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
                                                  Provider<SettingsRepository> settingsRepositoryProvider,
                                                  Provider<MirrorSocketManager> mirrorSocketManagerProvider,
                                                  Provider<AnalyticsManager> analyticsManagerProvider,
                                                  Provider<StringResourceResolver> resourcesProvider,
                                                  Provider<WatchAPI> watchApiProvider,
                                                  Provider<UserInteractionRepository> userInteractionRepositoryProvider,
                                                  Provider<ReactionRequestFactory> reactionRequestFactoryProvider,
                                                  Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
                                                  Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
        return new WorkoutViewModel_Factory(workoutRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, settingsRepositoryProvider, mirrorSocketManagerProvider, analyticsManagerProvider, resourcesProvider, watchApiProvider, userInteractionRepositoryProvider, reactionRequestFactoryProvider, remoteConfigRepositoryProvider, bluetoothServiceModelFactoryProvider);
    }

    // Takes twelve plain values, one per constructor parameter, and has no
    // BluetoothServiceModelFactory parameter. A view model made here has not gone through
    // WorkoutViewModel_MembersInjector.injectBluetoothServiceModelFactory, so a caller that needs
    // that field set must call that helper itself after construction.
    public static WorkoutViewModel newWorkoutViewModel(WorkoutRepository workoutRepository,
                                                       UserRepository userRepository,
                                                       ProtoServiceManager protoServiceManager,
                                                       ProtoResponseSubjects protoResponseDispatcher,
                                                       SettingsRepository settingsRepository,
                                                       MirrorSocketManager mirrorSocketManager,
                                                       AnalyticsManager analyticsManager,
                                                       StringResourceResolver resources,
                                                       WatchAPI watchApi,
                                                       UserInteractionRepository userInteractionRepository,
                                                       ReactionRequestFactory reactionRequestFactory,
                                                       RemoteConfigRepository remoteConfigRepository) {
        return new WorkoutViewModel(workoutRepository, userRepository, protoServiceManager, protoResponseDispatcher, settingsRepository, mirrorSocketManager, analyticsManager, resources, watchApi, userInteractionRepository, reactionRequestFactory, remoteConfigRepository);
    }
}
