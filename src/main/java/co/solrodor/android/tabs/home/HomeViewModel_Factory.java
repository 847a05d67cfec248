/*
 * Constructs HomeViewModel from fifteen dependencies. The factory holds one provider per
 * dependency, and get() hands them all to provideInstance, which resolves each provider and passes
 * the results by position to the HomeViewModel constructor. create builds the factory from
 * providers, while newHomeViewModel skips providers for callers that already hold the values. The
 * factory keeps no state beyond its providers, so each get() call builds a separate view model.
 */
package co.solrodor.android.tabs.home;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.tabs.activities.comments.CommentsRepository;
import co.solrodor.android.tabs.activities.history.HistoryRepository;
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository;
import co.solrodor.android.tabs.classes.collections.CollectionsRepository;
import co.solrodor.android.tabs.classes.programs.ProgramsRepository;
import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds one provider and is read only through get(). All fields are final and assigned
 * once in the constructor, so a factory never switches providers after it is built.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
	/**
	 * Field order mirrors HomeViewModel's constructor parameters, starting with the home
	 * repository as the first argument and ending with the emoji repository as the fifteenth.
	 */
	private final Provider<HomeRepository> homeRepositoryProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
	private final Provider<TrainingRepository> trainingRepositoryProvider;
	private final Provider<ProgramsRepository> programsRepositoryProvider;
	private final Provider<CollectionsRepository> collectionsRepositoryProvider;
	private final Provider<HistoryRepository> historyRepositoryProvider;
	private final Provider<CommentsRepository> commentsRepositoryProvider;
	private final Provider<ReactionsRepository> reactionsRepositoryProvider;
	private final Provider<AnalyticsManager> analyticsManagerProvider;
	/**
	 * Named after its role rather than its type. It supplies the StringResourceResolver that
	 * becomes the eleventh constructor argument, between the analytics manager and the settings
	 * repository.
	 */
	private final Provider<StringResourceResolver> resolverProvider;
	private final Provider<SettingsRepository> settingsRepositoryProvider;
	private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;
	private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
	private final Provider<EmojiRepository> emojiRepositoryProvider;

	/**
	 * Only stores the providers and never calls them, so building the factory creates no
	 * dependency objects. Resolution is deferred until get() or provideInstance runs.
	 */
	public HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<BookmarkRepository> bookmarkRepositoryProvider,
			Provider<TrainingRepository> trainingRepositoryProvider,
			Provider<ProgramsRepository> programsRepositoryProvider,
			Provider<CollectionsRepository> collectionsRepositoryProvider,
			Provider<HistoryRepository> historyRepositoryProvider,
			Provider<CommentsRepository> commentsRepositoryProvider,
			Provider<ReactionsRepository> reactionsRepositoryProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<StringResourceResolver> resolverProvider,
			Provider<SettingsRepository> settingsRepositoryProvider,
			Provider<UserInteractionRepository> userInteractionRepositoryProvider,
			Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
			Provider<EmojiRepository> emojiRepositoryProvider) {
		this.homeRepositoryProvider = homeRepositoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
		this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
		this.trainingRepositoryProvider = trainingRepositoryProvider;
		this.programsRepositoryProvider = programsRepositoryProvider;
		this.collectionsRepositoryProvider = collectionsRepositoryProvider;
		this.historyRepositoryProvider = historyRepositoryProvider;
		this.commentsRepositoryProvider = commentsRepositoryProvider;
		this.reactionsRepositoryProvider = reactionsRepositoryProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.resolverProvider = resolverProvider;
		this.settingsRepositoryProvider = settingsRepositoryProvider;
		this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
		this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
		this.emojiRepositoryProvider = emojiRepositoryProvider;
	}

	/**
	 * Delegates to provideInstance with the stored providers, so the instance path and the static
	 * path share one construction routine and cannot drift apart in argument order.
	 */
	@Override
	public HomeViewModel get() {
		return provideInstance(homeRepositoryProvider, userRepositoryProvider,
				bookmarkRepositoryProvider, trainingRepositoryProvider,
				programsRepositoryProvider, collectionsRepositoryProvider,
				historyRepositoryProvider, commentsRepositoryProvider,
				reactionsRepositoryProvider, analyticsManagerProvider, resolverProvider,
				settingsRepositoryProvider, userInteractionRepositoryProvider,
				remoteConfigRepositoryProvider, emojiRepositoryProvider);
	}

	/**
	 * Static, so a caller that already holds its own providers can build a view model without
	 * first creating a factory instance.
	 */
	public static HomeViewModel provideInstance(Provider<HomeRepository> homeRepositoryProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<BookmarkRepository> bookmarkRepositoryProvider,
			Provider<TrainingRepository> trainingRepositoryProvider,
			Provider<ProgramsRepository> programsRepositoryProvider,
			Provider<CollectionsRepository> collectionsRepositoryProvider,
			Provider<HistoryRepository> historyRepositoryProvider,
			Provider<CommentsRepository> commentsRepositoryProvider,
			Provider<ReactionsRepository> reactionsRepositoryProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<StringResourceResolver> resolverProvider,
			Provider<SettingsRepository> settingsRepositoryProvider,
			Provider<UserInteractionRepository> userInteractionRepositoryProvider,
			Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
			Provider<EmojiRepository> emojiRepositoryProvider) {
		// Java evaluates these arguments left to right, so the providers run in order from the
		// home repository to the emoji repository, once each per call. If one provider throws,
		// construction stops there and the later providers are never asked. Whether the view model
		// gets shared or new dependency objects depends on how each provider is bound.
		return new HomeViewModel(homeRepositoryProvider.get(), userRepositoryProvider.get(),
				bookmarkRepositoryProvider.get(), trainingRepositoryProvider.get(),
				programsRepositoryProvider.get(), collectionsRepositoryProvider.get(),
				historyRepositoryProvider.get(), commentsRepositoryProvider.get(),
				reactionsRepositoryProvider.get(), analyticsManagerProvider.get(),
				resolverProvider.get(), settingsRepositoryProvider.get(),
				userInteractionRepositoryProvider.get(), remoteConfigRepositoryProvider.get(),
				emojiRepositoryProvider.get());
	}

	/**
	 * Does the same as the public constructor, with identical parameters. It returns the concrete
	 * factory type, so callers can use either get() or the static helpers through it.
	 */
	public static HomeViewModel_Factory create(Provider<HomeRepository> homeRepositoryProvider,
			Provider<UserRepository> userRepositoryProvider,
			Provider<BookmarkRepository> bookmarkRepositoryProvider,
			Provider<TrainingRepository> trainingRepositoryProvider,
			Provider<ProgramsRepository> programsRepositoryProvider,
			Provider<CollectionsRepository> collectionsRepositoryProvider,
			Provider<HistoryRepository> historyRepositoryProvider,
			Provider<CommentsRepository> commentsRepositoryProvider,
			Provider<ReactionsRepository> reactionsRepositoryProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<StringResourceResolver> resolverProvider,
			Provider<SettingsRepository> settingsRepositoryProvider,
			Provider<UserInteractionRepository> userInteractionRepositoryProvider,
			Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
			Provider<EmojiRepository> emojiRepositoryProvider) {
		return new HomeViewModel_Factory(homeRepositoryProvider, userRepositoryProvider,
				bookmarkRepositoryProvider, trainingRepositoryProvider,
				programsRepositoryProvider, collectionsRepositoryProvider,
				historyRepositoryProvider, commentsRepositoryProvider,
				reactionsRepositoryProvider, analyticsManagerProvider, resolverProvider,
				settingsRepositoryProvider, userInteractionRepositoryProvider,
				remoteConfigRepositoryProvider, emojiRepositoryProvider);
	}

	/**
	 * Takes plain values in the same fifteen-position order as provideInstance and calls the
	 * constructor directly. No provider is consulted and no argument is checked, so each value,
	 * null included, reaches HomeViewModel exactly as passed.
	 */
	public static HomeViewModel newHomeViewModel(HomeRepository homeRepository,
			UserRepository userRepository, BookmarkRepository bookmarkRepository,
			TrainingRepository trainingRepository, ProgramsRepository programsRepository,
			CollectionsRepository collectionsRepository, HistoryRepository historyRepository,
			CommentsRepository commentsRepository, ReactionsRepository reactionsRepository,
			AnalyticsManager analyticsManager, StringResourceResolver resolver,
			SettingsRepository settingsRepository,
			UserInteractionRepository userInteractionRepository,
			RemoteConfigRepository remoteConfigRepository, EmojiRepository emojiRepository) {
		// The argument order here matches provideInstance. Given the same dependency objects, the
		// provider path and this direct path build equivalent view models.
		return new HomeViewModel(homeRepository, userRepository, bookmarkRepository,
				trainingRepository, programsRepository, collectionsRepository, historyRepository,
				commentsRepository, reactionsRepository, analyticsManager, resolver,
				settingsRepository, userInteractionRepository, remoteConfigRepository,
				emojiRepository);
	}
}
