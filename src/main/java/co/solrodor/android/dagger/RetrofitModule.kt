/*
 * Turns the unqualified Retrofit from NetworkModule into singleton implementations of the API
 * interfaces listed here. Every one of them therefore sends requests through the
 * "MirrorWebService" client, with its interceptor and token authenticator, and shares one base
 * URL, one set of Gson settings and the io-scheduled Rx adapter.
 */
package co.solrodor.android.dagger

import co.solrodor.android.emoji.EmojiService
import co.solrodor.android.fitnesssession.workout.WorkoutService
import co.solrodor.android.fitnesssession.workout.WorkoutTemplateService
import co.solrodor.android.network.API.ActivityService
import co.solrodor.android.network.API.AnnouncementsService
import co.solrodor.android.network.API.ChallengeService
import co.solrodor.android.network.API.CollectionsService
import co.solrodor.android.network.API.ConfigService
import co.solrodor.android.network.API.GenresService
import co.solrodor.android.network.API.HistoryService
import co.solrodor.android.network.API.ListingsService
import co.solrodor.android.network.API.MirrorInfoService
import co.solrodor.android.network.API.NotificationsService
import co.solrodor.android.network.API.PreloadedContentService
import co.solrodor.android.network.API.ProgramsService
import co.solrodor.android.network.API.TrainingService
import co.solrodor.android.network.API.UserService
import co.solrodor.android.oobe.scan.MirrorDiscoveryService
import co.solrodor.android.payment.StripeService
import co.solrodor.android.tabs.activities.comments.CommentsService
import co.solrodor.android.tabs.activities.friends.FriendsService
import co.solrodor.android.tabs.activities.reactions.ReactionsService
import co.solrodor.android.tabs.settings.HelpService
import co.solrodor.android.trainer.TrainerService
import co.solrodor.android.training.booking.services.BookingService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * A second unqualified provider for any of these interface types in the same component is a
 * duplicate-binding error at compile time.
 */
@Module
class RetrofitModule {

    @Provides
    @Singleton
    internal fun providesUserService(retrofit: Retrofit): UserService {
        // retrofit.create returns a dynamic proxy, and the annotations on an interface method are
        // parsed when that method is first called, so a malformed endpoint fails at call time
        // rather than here.
        return retrofit.create(UserService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesListingsService(retrofit: Retrofit): ListingsService {
        return retrofit.create(ListingsService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesWorkoutTemplateService(retrofit: Retrofit): WorkoutTemplateService {
        return retrofit.create(WorkoutTemplateService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideWorkoutService(retrofit: Retrofit): WorkoutService {
        return retrofit.create(WorkoutService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesGenresService(retrofit: Retrofit): GenresService {
        return retrofit.create(GenresService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesChallengeService(retrofit: Retrofit): ChallengeService {
        return retrofit.create(ChallengeService::class.java)
    }

    /**
     * Dagger binds this as HistoryService by return type and qualifier alone, so the method name
     * plays no part, as with the mixed provides and provide prefixes.
     */
    @Provides
    @Singleton
    internal fun providesSessionHistoryService(retrofit: Retrofit): HistoryService {
        return retrofit.create(HistoryService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesCommentsService(retrofit: Retrofit): CommentsService {
        return retrofit.create(CommentsService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesConfigService(retrofit: Retrofit): ConfigService {
        return retrofit.create(ConfigService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideTrainerService(retrofit: Retrofit): TrainerService {
        return retrofit.create(TrainerService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideProgramsService(retrofit: Retrofit): ProgramsService {
        return retrofit.create(ProgramsService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideCollectionsService(retrofit: Retrofit): CollectionsService {
        return retrofit.create(CollectionsService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideTrainingService(retrofit: Retrofit): TrainingService {
        return retrofit.create(TrainingService::class.java)
    }

    @Provides
    @Singleton
    internal fun provideBookingService(retrofit: Retrofit): BookingService {
        return retrofit.create(BookingService::class.java)
    }

    /**
     * StripeService shares the main base URL and the authenticated client; an interface served
     * from another host needs its own qualified Retrofit, as SeeIPNetworkModule sets up for
     * SeeIPService.
     */
    @Provides
    @Singleton
    internal fun providesStripeService(retrofit: Retrofit): StripeService {
        return retrofit.create(StripeService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesMirrorInfoService(retrofit: Retrofit): MirrorInfoService {
        return retrofit.create(MirrorInfoService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesAnnouncementService(retrofit: Retrofit): AnnouncementsService {
        return retrofit.create(AnnouncementsService::class.java)
    }

    /**
     * Discovery calls use the same authenticated client, so a 401 from them also reaches
     * TokenAuthenticator.
     */
    @Provides
    @Singleton
    internal fun providesDiscoveryService(retrofit: Retrofit): MirrorDiscoveryService {
        return retrofit.create(MirrorDiscoveryService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesHelpService(retrofit: Retrofit): HelpService {
        return retrofit.create(HelpService::class.java)
    }

    /**
     * Preloaded content inherits the root client's 30-second read timeout, so any read that stalls
     * longer than that fails.
     */
    @Provides
    @Singleton
    internal fun providesPreloadedService(retrofit: Retrofit): PreloadedContentService {
        return retrofit.create(PreloadedContentService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesFriendsService(retrofit: Retrofit): FriendsService {
        return retrofit.create(FriendsService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesReactionsService(retrofit: Retrofit): ReactionsService {
        return retrofit.create(ReactionsService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesNotificationsService(retrofit: Retrofit): NotificationsService {
        return retrofit.create(NotificationsService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesActivityService(retrofit: Retrofit): ActivityService {
        return retrofit.create(ActivityService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesEmojiService(retrofit: Retrofit): EmojiService {
        return retrofit.create(EmojiService::class.java)
    }
}
