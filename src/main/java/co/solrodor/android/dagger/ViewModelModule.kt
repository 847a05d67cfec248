/*
 * Registers a long list of ViewModel subclasses with Dagger by class, and binds the
 * ViewModelProvider.Factory interface to MirrorViewModelFactory. Each method marked Binds and
 * IntoMap adds one entry to a single multibound map: the key is the class passed to ViewModelKey,
 * and the value is Dagger's binding for the parameter's concrete type, widened to ViewModel.
 * Dagger builds that map at compile time and can also inject it as a map of Providers; a consumer
 * using that form gets a ViewModel only when it calls get on the matching provider. The module
 * holds no state and makes no calls itself, and its bindings count only in a component that
 * includes it.
 */
package co.solrodor.android.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.MainViewModel
import co.solrodor.android.accountcreation.AddAPhotoViewModel
import co.solrodor.android.accountcreation.NameLocationViewModel
import co.solrodor.android.accountcreation.PhotoReminderViewModel
import co.solrodor.android.auth.AuthViewModel
import co.solrodor.android.bookmark.BookmarkViewModel
import co.solrodor.android.devbox.BleHrmDiagnosticViewModel
import co.solrodor.android.devbox.DevBoxViewModel
import co.solrodor.android.emoji.EmojiRosterViewModel
import co.solrodor.android.emoji.EmojisViewModel
import co.solrodor.android.filters.FiltersViewModel
import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsViewModel
import co.solrodor.android.fitnesssession.modals.audio.WorkoutMusicSourceViewModel
import co.solrodor.android.fitnesssession.modals.options.WorkoutOptionsViewModel
import co.solrodor.android.fitnesssession.training.TrainingViewModel
import co.solrodor.android.fitnesssession.workout.RestoreWorkoutViewModel
import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverViewModel
import co.solrodor.android.fitnesssession.workout.WorkoutViewModel
import co.solrodor.android.home.classes.collections.CollectionDetailViewModel
import co.solrodor.android.home.classes.programs.ProgramDetailViewModel
import co.solrodor.android.hr.HRListViewModel
import co.solrodor.android.music.MusicOutputViewModel
import co.solrodor.android.ondemand.OnDemandViewModel
import co.solrodor.android.oobe.activity.OobeViewModel
import co.solrodor.android.oobe.fragments.scan.ScanMirrorsViewModel
import co.solrodor.android.player.WorkoutPlayerViewModel
import co.solrodor.android.postworkout.PostWorkoutViewModel
import co.solrodor.android.postworkout.TrainingFeedbackViewModel
import co.solrodor.android.postworkout.WorkoutFeedbackViewModel
import co.solrodor.android.postworkout.share.ShareViewModel
import co.solrodor.android.preworkout.PreTrainingViewModel
import co.solrodor.android.preworkout.PreWorkoutViewModel
import co.solrodor.android.progress.ProgressDetailTrainingViewModel
import co.solrodor.android.progress.ProgressDetailWorkoutViewModel
import co.solrodor.android.splash.SplashViewModel
import co.solrodor.android.survey.activity.SurveyViewModel
import co.solrodor.android.survey.questions.abilities.AbilitiesViewModel
import co.solrodor.android.survey.questions.activities.ActivitiesViewModel
import co.solrodor.android.survey.questions.birthdate.BirthDateViewModel
import co.solrodor.android.survey.questions.equipments.EquipmentsViewModel
import co.solrodor.android.survey.questions.gender.GenderViewModel
import co.solrodor.android.survey.questions.goal.GoalViewModel
import co.solrodor.android.survey.questions.height.HeightViewModel
import co.solrodor.android.survey.questions.injuries.InjuriesViewModel
import co.solrodor.android.survey.questions.review.ReviewSurveyViewModel
import co.solrodor.android.survey.questions.schedule.ScheduleViewModel
import co.solrodor.android.survey.questions.weight.WeightViewModel
import co.solrodor.android.tabs.activities.ActivityViewModel
import co.solrodor.android.tabs.activities.comments.ActivityCommentsViewModel
import co.solrodor.android.tabs.activities.friends.FriendsProfileViewModel
import co.solrodor.android.tabs.activities.friends.FriendsViewModel
import co.solrodor.android.tabs.activities.friends.ManageFriendsViewModel
import co.solrodor.android.tabs.activities.friends.ReferFriendViewModel
import co.solrodor.android.tabs.activities.friends.search.FindFriendsViewModel
import co.solrodor.android.tabs.activities.history.ActivityHistoryViewModel
import co.solrodor.android.tabs.activities.history.SessionHistoryViewModel
import co.solrodor.android.tabs.activities.notifications.NotificationsViewModel
import co.solrodor.android.tabs.activities.reactions.ReactionsViewModel
import co.solrodor.android.tabs.activities.you.YouViewModel
import co.solrodor.android.tabs.activities.you.progress.ProgressSummaryViewModel
import co.solrodor.android.tabs.classes.collections.CollectionsViewModel
import co.solrodor.android.tabs.classes.genres.GenresViewModel
import co.solrodor.android.tabs.classes.preloaded.PreloadedWorkoutsViewModel
import co.solrodor.android.tabs.classes.programs.ProgramsViewModel
import co.solrodor.android.tabs.home.HomeViewModel
import co.solrodor.android.tabs.home.popover.UsernameChangedViewModel
import co.solrodor.android.tabs.home.profile.LogOutViewModel
import co.solrodor.android.tabs.home.profile.MaxHeartRateViewModel
import co.solrodor.android.tabs.home.profile.ProfileViewModel
import co.solrodor.android.tabs.home.profile.SharedProfileViewModel
import co.solrodor.android.tabs.live.LiveViewModel
import co.solrodor.android.tabs.live.days.LiveListViewModel
import co.solrodor.android.tabs.settings.MirrorUpdateCheckViewModel
import co.solrodor.android.tabs.settings.MusicSourceViewModel
import co.solrodor.android.tabs.settings.SettingsViewModel
import co.solrodor.android.tabs.settings.advanced.BleMirrorViewModel
import co.solrodor.android.tabs.settings.advanced.FindMirrorsViewModel
import co.solrodor.android.tabs.settings.camera.CameraSettingsViewModel
import co.solrodor.android.tabs.settings.core.CoreSettingsViewModel
import co.solrodor.android.tabs.settings.core.renameMirror.RenameMirrorViewModel
import co.solrodor.android.tabs.settings.core.sleepMode.SleepModeViewModel
import co.solrodor.android.tabs.settings.core.update.MirrorUpdateViewModel
import co.solrodor.android.tabs.settings.help.HelpViewModel
import co.solrodor.android.tabs.settings.household.HouseholdViewModel
import co.solrodor.android.trainer.TrainerViewModel
import co.solrodor.android.training.TrainingRosterViewModel
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.training.booking.screens.calendar.CalendarViewModel
import co.solrodor.android.training.booking.screens.confirmation.ConfirmationViewModel
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoViewModel
import co.solrodor.android.training.booking.screens.payment.PaymentViewModel
import co.solrodor.android.training.booking.screens.sessiontypes.SessionTypesViewModel
import co.solrodor.android.util.ChoosePhotoViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The class is abstract because every member is an abstract Binds method with no body, so Dagger
 * never needs to create an instance of the module. Adding a method with a body would need a
 * different kind of binding.
 */
@Module
abstract class ViewModelModule {

    /**
     * This is the pattern every map entry below follows. Binds makes Dagger reuse its existing
     * binding for the parameter type instead of calling this method. IntoMap adds the result to
     * the shared ViewModel map rather than binding ViewModel itself. ViewModelKey supplies that
     * entry's key. The parameter type must be something Dagger can already build, such as a class
     * with an Inject constructor, or the component fails to compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LiveListViewModel::class)
    abstract fun bindLiveListViewModel(liveListViewModel: LiveListViewModel): ViewModel

    /**
     * Each ViewModelKey class may appear only once across all the IntoMap contributions to this
     * map. Dagger rejects a duplicate key at compile time rather than letting one entry silently
     * replace another.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    /**
     * In every entry the key class and the parameter type are the same class. A lookup by a class
     * therefore returns an instance of that exact class, and a caller can safely cast it back.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnDemandViewModel::class)
    abstract fun bindOnDemandViewModel(onDemandViewModel: OnDemandViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookmarkViewModel::class)
    abstract fun bindBookmarkViewModel(bookmarkViewModel: BookmarkViewModel): ViewModel

    /**
     * Dagger ignores the parameter name. Only the parameter type, which decides what is built, and
     * the ViewModelKey class, which decides where it is stored, affect the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CollectionsViewModel::class)
    abstract fun bindCollectionsViewModel(collectionsViewModel: CollectionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgramsViewModel::class)
    abstract fun bindProgramsViewModel(programsViewModel: ProgramsViewModel): ViewModel

    /**
     * The parameter name here differs from the type. That has no effect, because the binding comes
     * from ProgramDetailViewModel alone.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProgramDetailViewModel::class)
    abstract fun bindProgramDetailViewModel(programsDetailViewModel: ProgramDetailViewModel): ViewModel

    /**
     * This is stored under CollectionDetailViewModel, a separate key from the CollectionsViewModel
     * entry above, even though the parameter shares that entry's name.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CollectionDetailViewModel::class)
    abstract fun bindCollectionDetailViewModel(collectionsViewModel: CollectionDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FiltersViewModel::class)
    abstract fun bindFiltersViewModel(filtersViewModel: FiltersViewModel): ViewModel

    /**
     * ProgressDetailTrainingViewModel and ProgressDetailWorkoutViewModel are different classes, so
     * they get two independent map entries. Asking for one never yields the other.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProgressDetailTrainingViewModel::class)
    abstract fun bindProgressDetailTrainingViewModel(progressDetailViewModel: ProgressDetailTrainingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgressDetailWorkoutViewModel::class)
    abstract fun bindProgressDetailWorkoutViewModel(progressDetailViewModel: ProgressDetailWorkoutViewModel): ViewModel

    /**
     * LiveViewModel is keyed apart from LiveListViewModel, the first entry in the module. Removing
     * one entry leaves the other's lookups unchanged.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LiveViewModel::class)
    abstract fun bindLiveViewModel(liveListViewModel: LiveViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreloadedWorkoutsViewModel::class)
    abstract fun bindPreloadedWorkoutsViewModel(viewModel: PreloadedWorkoutsViewModel): ViewModel

    /**
     * MirrorUpdateViewModel and the MirrorUpdateCheckViewModel entry that follows are two distinct
     * keys. Both must remain if both classes are requested by class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MirrorUpdateViewModel::class)
    abstract fun bindMirrorUpdateViewModel(mirrorUpdateViewModel: MirrorUpdateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MirrorUpdateCheckViewModel::class)
    abstract fun bindMirrorUpdateCheckViewModel(mirrorUpdateViewModel: MirrorUpdateCheckViewModel): ViewModel

    /**
     * The same parameter name is used here and in the next entry. This is harmless, because each
     * method's parameter is local to that method.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BleMirrorViewModel::class)
    abstract fun bindBleMirrorViewModel(bleViewModel: BleMirrorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FindMirrorsViewModel::class)
    abstract fun bindFindMirrorsViewModel(bleViewModel: FindMirrorsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevBoxViewModel::class)
    abstract fun bindDevBoxViewModel(devBoxViewModel: DevBoxViewModel): ViewModel

    /**
     * MainViewModel comes from the root package but is registered in the same map as the feature
     * ViewModels. Placement in this module does not depend on package.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    /**
     * MusicSourceViewModel is unrelated to the WorkoutMusicSourceViewModel entry further down for
     * map purposes. Each class needs its own entry to be found.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MusicSourceViewModel::class)
    abstract fun bindMusicSourceViewModel(workoutOptionsViewModel: MusicSourceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MusicOutputViewModel::class)
    abstract fun bindMusicOutputViewModel(musicOutputViewModel: MusicOutputViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HouseholdViewModel::class)
    abstract fun bindHouseholdViewModel(householdViewModel: HouseholdViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HelpViewModel::class)
    abstract fun bindHelpViewModel(helpViewModel: HelpViewModel): ViewModel

    /**
     * The method name does not match the bound type. Dagger keys the entry by
     * CoreSettingsViewModel, so renaming the method changes nothing at runtime.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoreSettingsViewModel::class)
    abstract fun bindAdvancedSettingsViewModel(coreSettingsViewModel: CoreSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SessionHistoryViewModel::class)
    abstract fun bindSessionHistoryViewModel(historyViewModel: SessionHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReactionsViewModel::class)
    abstract fun bindReactionsViewModel(viewModel: ReactionsViewModel): ViewModel

    /**
     * Order of methods in this module has no effect on the map's contents. A new entry can go
     * anywhere, as long as its key is not already used.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RestoreWorkoutViewModel::class)
    abstract fun bindRestoreWorkoutViewModel(restoreWorkoutViewModel: RestoreWorkoutViewModel): ViewModel

    /**
     * WorkoutFeedbackViewModel and the TrainingFeedbackViewModel entry below are separate keys
     * with separate bindings.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkoutFeedbackViewModel::class)
    abstract fun bindWorkoutFeedbackViewModel(feedbackViewModel: WorkoutFeedbackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrainingFeedbackViewModel::class)
    abstract fun bindTrainingFeedbackViewModel(feedbackViewModel: TrainingFeedbackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutOptionsViewModel::class)
    abstract fun bindWorkoutOptionsViewModel(workoutOptionsViewModel: WorkoutOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutMusicSourceViewModel::class)
    abstract fun bindWorkoutMusicViewModel(workoutMusicSourceViewModel: WorkoutMusicSourceViewModel): ViewModel

    /**
     * The key is BaseAudioSettingsViewModel itself. Map lookup matches class keys by equality, not
     * by inheritance, so asking with any other class, including a subclass, misses this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BaseAudioSettingsViewModel::class)
    abstract fun bindAudioSettingsViewModel(audioSettingsViewModel: BaseAudioSettingsViewModel): ViewModel

    /**
     * WorkoutViewModel, RestoreWorkoutViewModel, WorkoutCameraPopoverViewModel and
     * WorkoutPlayerViewModel each have their own key. None of them is reachable through another's
     * class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkoutViewModel::class)
    abstract fun bindWorkoutViewModel(workoutViewModel: WorkoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActivityViewModel::class)
    abstract fun bindActivityViewModel(viewModel: ActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraSettingsViewModel::class)
    abstract fun bindCameraSettingsViewModel(viewModel: CameraSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutCameraPopoverViewModel::class)
    abstract fun bindWorkoutCameraPopoverViewModel(viewModel: WorkoutCameraPopoverViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutPlayerViewModel::class)
    abstract fun bindWorkoutPlayerViewModel(viewModel: WorkoutPlayerViewModel): ViewModel

    /**
     * SurveyViewModel is registered alongside each survey question ViewModel that follows. The
     * container and each question are requested by their own classes.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SurveyViewModel::class)
    abstract fun bindSurveyViewModel(surveyViewModel: SurveyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GoalViewModel::class)
    abstract fun bindGoalViewModel(goalViewModel: GoalViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActivitiesViewModel::class)
    abstract fun bindActivitiesViewModel(activitiesViewModel: ActivitiesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BirthDateViewModel::class)
    abstract fun bindBirthDateViewModel(birthDateViewModel: BirthDateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WeightViewModel::class)
    abstract fun bindWeightViewModel(weightViewModel: WeightViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HeightViewModel::class)
    abstract fun bindHeightViewModel(heightViewModel: HeightViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AbilitiesViewModel::class)
    abstract fun bindAbilitiesViewModel(abilitiesViewModel: AbilitiesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EquipmentsViewModel::class)
    abstract fun bindEquipmentsViewModel(equipmentsViewModel: EquipmentsViewModel): ViewModel

    /**
     * The parameter is named after a different class, but Dagger builds ScheduleViewModel here and
     * stores it under the ScheduleViewModel key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ScheduleViewModel::class)
    abstract fun bindScheduleViewModel(surveyViewModel: ScheduleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReviewSurveyViewModel::class)
    abstract fun bindReviewSurveyViewModel(reviewSurveyViewModel: ReviewSurveyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InjuriesViewModel::class)
    abstract fun bindInjuriesViewModel(injuriesViewModel: InjuriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgressSummaryViewModel::class)
    abstract fun bindProgressSummaryViewModel(viewModel: ProgressSummaryViewModel): ViewModel

    /**
     * The method name suggests a user binding, but the entry is keyed and built as AuthViewModel.
     * Callers must ask for AuthViewModel to reach it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthViewModel::class)
    abstract fun bindUserViewModel(authViewModel: AuthViewModel): ViewModel

    /**
     * Despite the parameter name, this entry binds ProfileViewModel. FiltersViewModel keeps its
     * own separate entry earlier in the module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(filtersViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SharedProfileViewModel::class)
    abstract fun bindSharedProfileViewModel(sharedProfileViewModel: SharedProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ShareViewModel::class)
    abstract fun bindShareViewModel(shareViewModel: ShareViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MaxHeartRateViewModel::class)
    abstract fun bindMaxHeartRateViewModel(maxHeartRateViewModel: MaxHeartRateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreWorkoutViewModel::class)
    abstract fun bindPreWorkoutViewModel(preworkoutViewModel: PreWorkoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostWorkoutViewModel::class)
    abstract fun bindPostWorkoutViewModel(viewModel: PostWorkoutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RenameMirrorViewModel::class)
    abstract fun bindRenameMirrorViewModel(renameMirrorViewModel: RenameMirrorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SleepModeViewModel::class)
    abstract fun bindSleepModeViewModel(sleepModeViewModel: SleepModeViewModel): ViewModel

    /**
     * TrainingRosterViewModel, PreTrainingViewModel and TrainingViewModel are three independent
     * entries, one per class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TrainingRosterViewModel::class)
    abstract fun bindTrainingRosterViewModel(trainerRosterViewModel: TrainingRosterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PreTrainingViewModel::class)
    abstract fun bindTrainingPreWorkoutViewModel(preWorkoutViewModel: PreTrainingViewModel): ViewModel

    /**
     * The parameter name mentions restoring, but the bound and keyed class is TrainingViewModel.
     * There is no restore-specific key for training in this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TrainingViewModel::class)
    abstract fun bindTrainingViewModel(restoreTrainingViewModel: TrainingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddAPhotoViewModel::class)
    abstract fun bindAddAPhotoViewModel(viewModel: AddAPhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(YouViewModel::class)
    abstract fun bindYouViewModel(viewModel: YouViewModel): ViewModel

    /**
     * The method name says add friend, while the entry is keyed by FindFriendsViewModel. Only the
     * key class matters when it is looked up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FindFriendsViewModel::class)
    abstract fun bindAddFriendViewModel(historyViewModel: FindFriendsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HRListViewModel::class)
    abstract fun bindHRListViewModel(viewModel: HRListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActivityCommentsViewModel::class)
    abstract fun bindActivityCommentsViewModel(activityCommentsViewModel: ActivityCommentsViewModel): ViewModel

    /**
     * PaymentViewModel is one of the booking screen entries listed further down. Each is keyed
     * separately from BookingViewModel, so each screen asks for its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PaymentViewModel::class)
    abstract fun bindPaymentViewModel(viewModel: PaymentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookingViewModel::class)
    abstract fun bindBookingViewModel(viewModel: BookingViewModel): ViewModel

    /**
     * The shared parameter name across the friends entries has no effect. ManageFriendsViewModel,
     * FriendsViewModel and FriendsProfileViewModel are three different keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ManageFriendsViewModel::class)
    abstract fun bindManageFriendsViewModel(historyViewModel: ManageFriendsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FriendsViewModel::class)
    abstract fun bindFriendsViewModel(historyViewModel: FriendsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FriendsProfileViewModel::class)
    abstract fun bindFriendProfileViewModel(viewModel: FriendsProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ActivityHistoryViewModel::class)
    abstract fun bindActivityHistoryViewModel(activityHistoryViewModel: ActivityHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChoosePhotoViewModel::class)
    abstract fun bindChoosePhotoViewModel(viewModel: ChoosePhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReferFriendViewModel::class)
    abstract fun bindReferFriendViewModel(viewModel: ReferFriendViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PhotoReminderViewModel::class)
    abstract fun bindPhotoReminderViewModel(viewModel: PhotoReminderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GenresViewModel::class)
    abstract fun bindGenresViewModel(genresViewModel: GenresViewModel): ViewModel

    /**
     * The parameter name reuses another class's name, but the entry binds and keys
     * GenderViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(GenderViewModel::class)
    abstract fun bindGenderViewModel(equipmentsViewModel: GenderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmYourInfoViewModel::class)
    abstract fun bindConfirmYourInfoViewModel(viewModel: ConfirmYourInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UsernameChangedViewModel::class)
    abstract fun bindUsernameChangedViewModel(viewModel: UsernameChangedViewModel): ViewModel

    /**
     * SessionTypesViewModel and the CalendarViewModel entry after it use parameter names beginning
     * with restore. That prefix does not change their keys or bindings.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SessionTypesViewModel::class)
    abstract fun bindSessionTypesViewModel(restoreSessionTypesViewModel: SessionTypesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CalendarViewModel::class)
    abstract fun bindCalendarViewModel(restoreCalendarViewModel: CalendarViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrainerViewModel::class)
    abstract fun bindTrainerViewModel(trainerViewModel: TrainerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationsViewModel::class)
    abstract fun bindNotificationsViewModel(viewModel: NotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmationViewModel::class)
    abstract fun bindConfirmationViewModel(viewModel: ConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LogOutViewModel::class)
    abstract fun bindLogoutViewModel(viewModel: LogOutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmojisViewModel::class)
    abstract fun bindEmojisViewModel(viewModel: EmojisViewModel): ViewModel

    /**
     * OobeViewModel and ScanMirrorsViewModel are separate entries, so each can be requested
     * independently by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OobeViewModel::class)
    abstract fun bindOobeViewModel(viewModel: OobeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ScanMirrorsViewModel::class)
    abstract fun bindScanMirrorsViewModel(viewModel: ScanMirrorsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NameLocationViewModel::class)
    abstract fun bindNameLocationViewModel(viewModel: NameLocationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EmojiRosterViewModel::class)
    abstract fun bindEmojiRosterViewModel(viewModel: EmojiRosterViewModel): ViewModel

    /**
     * This is the last contribution to the ViewModel map. Any entry added later follows the same
     * three-annotation pattern with a key not yet used.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BleHrmDiagnosticViewModel::class)
    abstract fun bindBleHrmDiagnosticViewModel(vm: BleHrmDiagnosticViewModel): ViewModel

    /**
     * This is the only binding in the module without IntoMap. Any request for
     * ViewModelProvider.Factory is satisfied by MirrorViewModelFactory, which Dagger must be able
     * to build. A second binding of ViewModelProvider.Factory elsewhere in the same component
     * would be a compile-time duplicate.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: MirrorViewModelFactory): ViewModelProvider.Factory
}
