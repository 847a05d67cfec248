/*
 * Registers, for dagger.android, an injector for each listed fragment or bottom-sheet type, so
 * those screens can receive their @Inject members from the app's Dagger graph. For each abstract
 * method marked with @ContributesAndroidInjector, the annotation processor generates a
 * subcomponent and an AndroidInjector.Factory. That factory goes into a multibound map keyed by
 * the method's return type. At runtime, a fragment being injected is matched by its exact class
 * against that map, and a fresh subcomponent is built to fill its members. Nothing here is called
 * directly; the module has effect only once a component includes it.
 */
package co.solrodor.android.dagger

import co.solrodor.android.accountcreation.AddAPhotoFragment
import co.solrodor.android.accountcreation.NameLocationFragment
import co.solrodor.android.accountcreation.PhotoReminderBottomSheet
import co.solrodor.android.auth.AuthFragment
import co.solrodor.android.bookmark.BookmarkFragment
import co.solrodor.android.devbox.model.MirrorResetConfirmFragment
import co.solrodor.android.emoji.EmojiNoteFragment
import co.solrodor.android.emoji.EmojisFragment
import co.solrodor.android.emoji.SelectReactionFragment
import co.solrodor.android.filters.FiltersFragment
import co.solrodor.android.fitnesssession.modals.audio.ApplePlayListFragment
import co.solrodor.android.fitnesssession.modals.audio.AudioSettingsFragment
import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsFragment
import co.solrodor.android.fitnesssession.modals.audio.MirrorPlayListFragment
import co.solrodor.android.fitnesssession.modals.audio.WorkoutMusicSourceFragment
import co.solrodor.android.fitnesssession.modals.audio.WorkoutPlayerSettingsFragment
import co.solrodor.android.fitnesssession.modals.options.WorkoutOptionsFragment
import co.solrodor.android.fitnesssession.training.LeaveTrainingFragment
import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverFragment
import co.solrodor.android.home.classes.programs.ProgramWeekFragment
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.music.MusicOutputFragment
import co.solrodor.android.onboarding.DeliveryInfoFragment
import co.solrodor.android.onboarding.HaveMirrorFragment
import co.solrodor.android.onboarding.HouseholdReminderFragment
import co.solrodor.android.onboarding.HouseholdUpsellFragment
import co.solrodor.android.onboarding.MirrorDigitalFragment
import co.solrodor.android.onboarding.MirrorExplainerFragment
import co.solrodor.android.onboarding.SleepModeExplainerFragment
import co.solrodor.android.oobe.fragments.ConnectInstructionsFragment
import co.solrodor.android.oobe.fragments.ConnectMirrorFragment
import co.solrodor.android.oobe.fragments.MirrorPairingFragment
import co.solrodor.android.oobe.fragments.WifiPasswordFragment
import co.solrodor.android.oobe.fragments.scan.ScanMirrorsFragment
import co.solrodor.android.oobe.fragments.wifi.WifiScanFragment
import co.solrodor.android.player.WorkoutPlayerFragment
import co.solrodor.android.postworkout.PostWorkoutFragment
import co.solrodor.android.preworkout.PreWorkoutSettingsFragment
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerListFragment
import co.solrodor.android.survey.questions.BaseSurveyFragment
import co.solrodor.android.survey.questions.abilities.AbilitiesFragment
import co.solrodor.android.survey.questions.about.AboutFragment
import co.solrodor.android.survey.questions.activities.ActivitiesFragment
import co.solrodor.android.survey.questions.analysis.AnalysisFragment
import co.solrodor.android.survey.questions.birthdate.BirthDateFragment
import co.solrodor.android.survey.questions.equipments.EquipmentsFragment
import co.solrodor.android.survey.questions.gender.GenderFragment
import co.solrodor.android.survey.questions.goal.GoalFragment
import co.solrodor.android.survey.questions.height.HeightFragment
import co.solrodor.android.survey.questions.injuries.InjuriesFragment
import co.solrodor.android.survey.questions.review.ReviewSurveyFragment
import co.solrodor.android.survey.questions.schedule.ScheduleFragment
import co.solrodor.android.survey.questions.weight.WeightFragment
import co.solrodor.android.tabs.activities.ActivityFragment
import co.solrodor.android.tabs.activities.comments.ActivityCommentsFragment
import co.solrodor.android.tabs.activities.friends.FriendsFragment
import co.solrodor.android.tabs.activities.friends.ManageFriendsFragment
import co.solrodor.android.tabs.activities.friends.ReferFriendFragment
import co.solrodor.android.tabs.activities.friends.search.FindFriendFragment
import co.solrodor.android.tabs.activities.history.ActivityHistoryFragment
import co.solrodor.android.tabs.activities.history.SessionHistoryFragment
import co.solrodor.android.tabs.activities.notifications.NotificationsFragment
import co.solrodor.android.tabs.activities.reactions.ReactionListFragment
import co.solrodor.android.tabs.activities.reactions.ReactionsFragment
import co.solrodor.android.tabs.activities.you.FriendProfileFragment
import co.solrodor.android.tabs.activities.you.YouFragment
import co.solrodor.android.tabs.activities.you.YouPopoverFragment
import co.solrodor.android.tabs.activities.you.progress.ProgressSummaryFragment
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.classes.collections.CollectionsFragment
import co.solrodor.android.tabs.classes.genres.GenresFragment
import co.solrodor.android.tabs.classes.programs.ProgramsFragment
import co.solrodor.android.tabs.home.HomeFragment
import co.solrodor.android.tabs.home.popover.FaceOffPopoverFragment
import co.solrodor.android.tabs.home.popover.UsernameChangedPopoverFragment
import co.solrodor.android.tabs.home.profile.LogOutFragment
import co.solrodor.android.tabs.home.profile.MaxHeartRateFragment
import co.solrodor.android.tabs.home.profile.SharedProfileFragment
import co.solrodor.android.tabs.live.LiveFragment
import co.solrodor.android.tabs.live.days.LiveListFragment
import co.solrodor.android.tabs.settings.MusicSourceFragment
import co.solrodor.android.tabs.settings.SettingsFragment
import co.solrodor.android.tabs.settings.TakeOverFragment
import co.solrodor.android.tabs.settings.advanced.AdvancedFragment
import co.solrodor.android.tabs.settings.advanced.BleMirrorFragment
import co.solrodor.android.tabs.settings.advanced.FindMirrorsFragment
import co.solrodor.android.tabs.settings.camera.CameraSettingsFragment
import co.solrodor.android.tabs.settings.core.CoreSettingsFragment
import co.solrodor.android.tabs.settings.core.renameMirror.RenameMirrorFragment
import co.solrodor.android.tabs.settings.core.sleepMode.SleepModeFragment
import co.solrodor.android.tabs.settings.core.update.MirrorUpdateFragment
import co.solrodor.android.tabs.settings.help.HelpBottomSheetFragment
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.training.booking.screens.calendar.CalendarFragment
import co.solrodor.android.training.booking.screens.calendar.trainers.TrainersFragment
import co.solrodor.android.training.booking.screens.confirmation.ConfirmationFragment
import co.solrodor.android.training.booking.screens.form.ConfirmYourInfoFragment
import co.solrodor.android.training.booking.screens.payment.PaymentFragment
import co.solrodor.android.training.booking.screens.sessiontypes.SessionTypesFragment
import co.solrodor.android.util.ChoosePhotoBottomSheet

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract and never instantiated: Dagger reads these declarations only during annotation
 * processing, and internal keeps the module and its methods out of reach of other Gradle modules.
 */
@Module
internal abstract class FragmentModule {
    /**
     * Entry order has no effect, since bindings land in a map keyed by class, so new fragments can
     * go anywhere. Listing the same type twice is a duplicate map key and fails at compile time.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeHomeFragment(): HomeFragment

    /**
     * Lookup uses the instance's exact runtime class, not its supertypes. This entry therefore
     * covers only objects created directly as BaseSurveyFragment and never stands in for a
     * subclass.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeBaseSurveyFragment(): BaseSurveyFragment

    /**
     * Needs its own entry even if it extends a registered base type: injecting an AboutFragment
     * looks up the key AboutFragment. Without this line, that lookup fails at runtime with no
     * injector factory bound for the class.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSurveyAboutFragment(): AboutFragment

    /**
     * The annotation takes no modules argument here or in any entry below. Each generated
     * subcomponent therefore has no modules of its own and resolves every dependency through the
     * component that includes this module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSurveyBirthdateFragment(): BirthDateFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSurveyHeightFragment(): HeightFragment

    /**
     * No scope annotation is placed on any of these methods, so the generated subcomponents are
     * unscoped and cannot hold scoped bindings of their own. Anything cached across injections
     * must be scoped in the parent graph.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSurveyWeightFragment(): WeightFragment

    @ContributesAndroidInjector
    internal abstract fun contributeInjuriesFragment(): InjuriesFragment

    /**
     * Each injection builds a new subcomponent through the generated factory. A fragment instance
     * recreated after a configuration change is injected again from scratch rather than reusing
     * the old subcomponent.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeEquipmentsFragment(): EquipmentsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeActivitiesFragment(): ActivitiesFragment

    /**
     * The generated factory binds the fragment instance itself into its subcomponent. An object
     * created for this fragment may therefore take the fragment, typed as AbilitiesFragment, as a
     * constructor parameter.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAbilitiesFragment(): AbilitiesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeGoalFragment(): GoalFragment

    /**
     * Placed among the survey entries although it comes from a different package. Grouping and
     * position mean nothing to Dagger; only the imported type does.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMaxHeartRateFragment(): MaxHeartRateFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHaveMirrorFragment(): HaveMirrorFragment

    /**
     * The return type need not be named like a fragment; every type listed here is matched the
     * same way, by its exact class.
     */
    @ContributesAndroidInjector
    internal abstract fun contributePhotoReminderBottomSheet(): PhotoReminderBottomSheet

    @ContributesAndroidInjector
    internal abstract fun contributeHouseholdUpsellFragment(): HouseholdUpsellFragment

    /**
     * The contributes prefix, instead of contribute, changes nothing for lookup. The method name
     * only shapes the name of the generated subcomponent class.
     */
    @ContributesAndroidInjector
    internal abstract fun contributesMirrorDigitalFragment(): MirrorDigitalFragment

    /**
     * Registers DeliveryInfoFragment despite the method name, because Dagger keys the binding by
     * return type alone. Renaming the method keeps behavior the same, while changing the return
     * type changes which fragment gets injected.
     */
    @ContributesAndroidInjector
    internal abstract fun contributesOnBoardingSlidePageFragment(): DeliveryInfoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAnalysisFragment(): AnalysisFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProgressCardFragment(): ProgressSummaryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeReviewSurveyFragment(): ReviewSurveyFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLiveFragment(): LiveFragment

    @ContributesAndroidInjector
    internal abstract fun contributeBleMirrorFragment(): BleMirrorFragment

    @ContributesAndroidInjector
    internal abstract fun contributeScheduleFragment(): ScheduleFragment

    @ContributesAndroidInjector
    internal abstract fun contributeGenderFragment(): GenderFragment

    /**
     * This and the next five entries each get an independent subcomponent. Any object they need to
     * share must be scoped in the parent graph, not in these entries.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeConfirmationFragment(): ConfirmationFragment

    @ContributesAndroidInjector
    internal abstract fun contributeTrainersFragment(): TrainersFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSessionTypesFragment(): SessionTypesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCalendarFragment(): CalendarFragment

    @ContributesAndroidInjector
    internal abstract fun contributeConfirmYourInfoFragment(): ConfirmYourInfoFragment

    @ContributesAndroidInjector
    internal abstract fun contributePaymentFragment(): PaymentFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLiveListFragment(): LiveListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAddAPhotoFragment(): AddAPhotoFragment

    @ContributesAndroidInjector
    internal abstract fun contributeNameLocationFragment(): NameLocationFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMirrorExplainerFragment(): MirrorExplainerFragment

    /**
     * When injected through dagger.android's support helper, the lookup walks parent fragments,
     * then the activity, then the application. A nested screen is injected by the first host there
     * that implements HasAndroidInjector, and that host must include this module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHouseholdFragment(): HouseholdFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCoreSettingsFragment(): CoreSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeTakeOverFragment(): TakeOverFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMirrorUpdateFragment(): MirrorUpdateFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFiltersFragment(): FiltersFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHouseholdReminderFragment(): HouseholdReminderFragment

    /**
     * Imported from a model package rather than a fragment package; the location does not matter
     * as long as the class is visible to this module.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMirrorResetConfirmFragment(): MirrorResetConfirmFragment

    @ContributesAndroidInjector
    internal abstract fun contributeRenameMirrorFragment(): RenameMirrorFragment

    /**
     * The method name says ChoosePhotoFragment while the type is ChoosePhotoBottomSheet; the
     * binding follows the type.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeChoosePhotoFragment(): ChoosePhotoBottomSheet

    @ContributesAndroidInjector
    internal abstract fun contributeAuthFragment(): AuthFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSleepModeFragment(): SleepModeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSleepModeExplainerFragment(): SleepModeExplainerFragment

    /**
     * The Oobe prefix appears only in method names here and in the entries below, and has no
     * effect on which class is matched.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeOobeWiFiFragment(): WifiScanFragment

    @ContributesAndroidInjector
    internal abstract fun contributeClassesFragment(): ClassesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCollectionsFragment(): CollectionsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeGenresFragment(): GenresFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOobePasswordFragment(): WifiPasswordFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOobeScanFragment(): ScanMirrorsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOobeConnectFragment(): ConnectMirrorFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOobeInstructionsFragment(): ConnectInstructionsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOobePairingFragment(): MirrorPairingFragment

    /**
     * The Workout prefix on this and other popover methods does not match their packages; the keys
     * are the popover types themselves.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutUsernameChangedPopoverFragment(): UsernameChangedPopoverFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutYouPopoverFragment(): YouPopoverFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutCameraPopoverFragment(): WorkoutCameraPopoverFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSessionHistoryFragment(): SessionHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributePreWorkoutSettingsFragment(): PreWorkoutSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutMusicSourceFragment(): WorkoutMusicSourceFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAudioSettingsFragment(): AudioSettingsFragment

    /**
     * Removing an entry such as this one fails only at runtime, when an instance of exactly this
     * type is injected. The compiler does not check that every injected fragment is registered.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeBaseAudioSettingsFragment(): BaseAudioSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributesApplePlayListFragment(): ApplePlayListFragment

    @ContributesAndroidInjector
    internal abstract fun contributesMirrorPlayListFragment(): MirrorPlayListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMusicSourceFragment(): MusicSourceFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMusicOutputFragment(): MusicOutputFragment

    @ContributesAndroidInjector
    internal abstract fun contributeEmojisFragment(): EmojisFragment

    @ContributesAndroidInjector
    internal abstract fun contributeReactionsFragment(): ReactionsFragment

    /**
     * Since no entry declares modules, a dependency that only one fragment needs still has to be
     * bound in the parent graph. Every other registered fragment can reach it there as well.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeFriendsFragment(): FriendsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeNotificationsFragment(): NotificationsFragment

    /**
     * The method name omits the Fragment suffix; WorkoutOptionsFragment is still the key.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutOptions(): WorkoutOptionsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeYouFragment(): YouFragment

    @ContributesAndroidInjector
    internal abstract fun contributeManageFriendsFragment(): ManageFriendsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHelpFragment(): HelpBottomSheetFragment

    @ContributesAndroidInjector
    internal abstract fun contributeAdvancedSettingsFragment(): AdvancedFragment

    /**
     * Each entry compiles to its own generated subcomponent interface and factory class, so every
     * added line adds generated classes to the build.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeLeaveTrainingFragment(): LeaveTrainingFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCameraSettingsFragment(): CameraSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeActivityFragment(): ActivityFragment

    @ContributesAndroidInjector
    internal abstract fun contributePostWorkoutFragment(): PostWorkoutFragment

    @ContributesAndroidInjector
    internal abstract fun contributeNoteFragment(): EmojiNoteFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutPlayerSettingsFragment(): WorkoutPlayerSettingsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeHRListFragment(): HRListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSelectReactionFragment(): SelectReactionFragment

    /**
     * Registers ReactionListFragment under a method name that does not match it; only the return
     * type counts.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeGenericRecyclerFragment(): ReactionListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeActivityHistoryFragment(): ActivityHistoryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFriendProfileFragment(): FriendProfileFragment

    @ContributesAndroidInjector
    internal abstract fun contributeActivityCommentsFragment(): ActivityCommentsFragment

    /**
     * Classes with similar names, such as the player, player list and player settings fragments,
     * each need their own entry. A shared name prefix gives no coverage.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutPlayerFragment(): WorkoutPlayerFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSharedProfileFragment(): SharedProfileFragment

    @ContributesAndroidInjector
    internal abstract fun contributeReferFriendFragment(): ReferFriendFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLogoutFragment(): LogOutFragment

    /**
     * Registers FindFriendFragment; the method name differs from the type, which is the key.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAddFriendFragment(): FindFriendFragment

    @ContributesAndroidInjector
    internal abstract fun contributeFindMirrorsFragment(): FindMirrorsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutFaceOffPopoverFragment(): FaceOffPopoverFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWorkoutPlayerListFragment(): WorkoutPlayerListFragment

    @ContributesAndroidInjector
    internal abstract fun contributeBookmarkFragment(): BookmarkFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProgramsFragment(): ProgramsFragment

    /**
     * To add a fragment, import it above and add one more abstract method like this. The next
     * build then generates its subcomponent and factory.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeProgramWeekFragment(): ProgramWeekFragment
}
