/*
 * Builds WorkoutEventDispatcher instances for Dagger from three providers: a configuration
 * repository, an emoji repository and an analytics manager. The constructor only stores the
 * providers and resolves nothing. Each get call passes them to provideInstance, which pulls one
 * value from each provider and calls the dispatcher constructor. create wraps the providers in a
 * new factory, and newWorkoutEventDispatcher skips providers for callers that already hold the
 * three values.
 */
package co.solrodor.android.pubnub;

import co.solrodor.android.ConfigRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutEventDispatcher_Factory implements Factory<WorkoutEventDispatcher> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WorkoutEventDispatcher_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WorkoutEventDispatcher get() {
    // Every call resolves the providers again, so whether two dispatchers share their dependencies
    // depends on how those bindings are scoped.
    return provideInstance(configRepositoryProvider, emojiRepositoryProvider, analyticsManagerProvider);
  }

  public static WorkoutEventDispatcher provideInstance(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Values are pulled left to right in the constructor's parameter order (config, emoji,
    // analytics), so an exception from any provider aborts construction.
    return new WorkoutEventDispatcher(configRepositoryProvider.get(), emojiRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static WorkoutEventDispatcher_Factory create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutEventDispatcher_Factory(configRepositoryProvider, emojiRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Takes resolved values instead of providers and passes them through without checks.
   */
  public static WorkoutEventDispatcher newWorkoutEventDispatcher(ConfigRepository configRepository,
      EmojiRepository emojiRepository, AnalyticsManager analyticsManager) {
    return new WorkoutEventDispatcher(configRepository, emojiRepository, analyticsManager);
  }
}
