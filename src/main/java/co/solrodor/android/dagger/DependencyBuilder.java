/*
 * Lists the activities that dagger.android can inject, one abstract method per activity, each
 * marked @ContributesAndroidInjector. For every method, Dagger produces a companion module named
 * DependencyBuilder_ plus the capitalized method name, such as DependencyBuilder_BindMainActivity.
 * Each companion module holds a subcomponent for the returned activity type and a map entry keyed
 * by that class. Nothing calls these methods; Dagger reads only their return types and names.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.MainActivity;
import co.solrodor.android.MirrorActivity;
import co.solrodor.android.accountcreation.AccountOnBoardActivity;
import co.solrodor.android.auth.AuthActivity;
import co.solrodor.android.bookmark.BookmarkActivity;
import co.solrodor.android.devbox.BleHrmDiagnosticActivity;
import co.solrodor.android.devbox.DevBoxActivity;
import co.solrodor.android.fitnesssession.training.TrainingActivity;
import co.solrodor.android.fitnesssession.workout.WorkoutActivity;
import co.solrodor.android.home.classes.collections.CollectionDetailActivity;
import co.solrodor.android.home.classes.programs.ProgramDetailActivity;
import co.solrodor.android.onboarding.MirrorOnBoardActivity;
import co.solrodor.android.onboarding.OnBoardingSlidePagerActivity;
import co.solrodor.android.ondemand.OnDemandActivity;
import co.solrodor.android.oobe.activity.OobeActivity;
import co.solrodor.android.player.WorkoutPlayerActivity;
import co.solrodor.android.postworkout.FeedbackActivity;
import co.solrodor.android.postworkout.PostWorkoutActivity;
import co.solrodor.android.postworkout.share.ShareActivity;
import co.solrodor.android.preworkout.PreWorkoutActivity;
import co.solrodor.android.progress.ProgressDetailActivity;
import co.solrodor.android.splash.SplashActivity;
import co.solrodor.android.survey.activity.SurveyActivity;
import co.solrodor.android.tabs.activities.comments.ActivityCommentsActivity;
import co.solrodor.android.tabs.activities.friends.ManageFriendsActivity;
import co.solrodor.android.tabs.activities.history.ActivityHistoryActivity;
import co.solrodor.android.tabs.activities.history.SessionHistoryActivity;
import co.solrodor.android.tabs.activities.notifications.NotificationsActivity;
import co.solrodor.android.tabs.activities.reactions.ReactionsActivity;
import co.solrodor.android.tabs.activities.you.FriendProfileActivity;
import co.solrodor.android.tabs.classes.preloaded.PreloadedWorkoutsActivity;
import co.solrodor.android.tabs.home.profile.ProfileActivity;
import co.solrodor.android.trainer.TrainerActivity;
import co.solrodor.android.training.TrainingRosterActivity;
import co.solrodor.android.training.booking.BookingActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * These bindings exist only in a component that includes this module. An activity not declared
 * here has no injector factory, so injecting it fails at runtime because no factory is bound for
 * its class.
 */
@Module
public abstract class DependencyBuilder {

  /**
   * The return type decides what is bound. This method registers MirrorOnBoardActivity, while its
   * name only shapes the companion module's name, DependencyBuilder_BindHouseholdOnboardActivity.
   */
  @ContributesAndroidInjector
  abstract MirrorOnBoardActivity bindHouseholdOnboardActivity();

  @ContributesAndroidInjector
  abstract DevBoxActivity bindDevBoxActivity();

  /**
   * Binds AuthActivity, but the companion module is named DependencyBuilder_BindLoginActivity, so
   * a search for a module named after AuthActivity will not find it.
   */
  @ContributesAndroidInjector
  abstract AuthActivity bindLoginActivity();

  @ContributesAndroidInjector
  abstract NotificationsActivity bindNotificationsActivity();

  @ContributesAndroidInjector
  abstract TrainingActivity bindTrainingActivity();

  @ContributesAndroidInjector
  abstract ManageFriendsActivity bindManageFriendsActivity();

  @ContributesAndroidInjector
  abstract TrainingRosterActivity bindTrainingRosterActivity();

  @ContributesAndroidInjector
  abstract BookingActivity bindBookingActivity();

  @ContributesAndroidInjector
  abstract SessionHistoryActivity bindSessionHistoryActivity();

  @ContributesAndroidInjector
  abstract ActivityHistoryActivity bindActivityHistoryActivity();

  @ContributesAndroidInjector
  abstract ActivityCommentsActivity bindActivityCommentsActivity();

  @ContributesAndroidInjector
  abstract ReactionsActivity bindReactionsActivity();

  @ContributesAndroidInjector
  abstract SurveyActivity bindSurveyActivity();

  /**
   * MirrorActivity and MirrorOnBoardActivity are separate classes with separate map keys, so
   * injecting one never uses the other's subcomponent.
   */
  @ContributesAndroidInjector
  abstract MirrorActivity bindMirrorActivity();

  @ContributesAndroidInjector
  abstract PreloadedWorkoutsActivity bindPreloadedWorkoutsActivity();

  /**
   * Each return type may appear only once in this class. A second method returning MainActivity
   * would add a duplicate key to the activity injector map, and Dagger rejects that when it builds
   * the graph.
   */
  @ContributesAndroidInjector
  abstract MainActivity bindMainActivity();

  @ContributesAndroidInjector
  abstract CollectionDetailActivity bindCollectionDetailActivity();

  @ContributesAndroidInjector
  abstract ProgramDetailActivity bindProgramDetailActivity();

  @ContributesAndroidInjector
  abstract WorkoutActivity bindWorkoutActivity();

  @ContributesAndroidInjector
  abstract OobeActivity bindOobeActivity();

  @ContributesAndroidInjector
  abstract OnDemandActivity bindOnDemandActivity();

  @ContributesAndroidInjector
  abstract BleHrmDiagnosticActivity bindBleHrmDiagnosticActivity();

  @ContributesAndroidInjector
  abstract PreWorkoutActivity bindPreWorkoutActivity();

  @ContributesAndroidInjector
  abstract WorkoutPlayerActivity bindWorkoutPlayerActivity();

  @ContributesAndroidInjector
  abstract PostWorkoutActivity bindPostWorkoutActivity();

  @ContributesAndroidInjector
  abstract SplashActivity bindSplashActivity();

  @ContributesAndroidInjector
  abstract FeedbackActivity bindFeedbackActivity();

  @ContributesAndroidInjector
  abstract OnBoardingSlidePagerActivity bindOnBoardSlidePagerActivity();

  /**
   * Registers AccountOnBoardActivity under the module
   * DependencyBuilder_BindAccountCreationActivity; as with every entry here, the key is the
   * activity class, not the method name.
   */
  @ContributesAndroidInjector
  abstract AccountOnBoardActivity bindAccountCreationActivity();

  @ContributesAndroidInjector
  abstract ProgressDetailActivity bindProgressDetailActivity();

  @ContributesAndroidInjector
  abstract TrainerActivity bindTrainerActivity();

  @ContributesAndroidInjector
  abstract FriendProfileActivity bindFriendProfileActivity();

  @ContributesAndroidInjector
  abstract BookmarkActivity bindBookmarkActivity();

  @ContributesAndroidInjector
  abstract ShareActivity bindShareActivity();

  /**
   * No modules are listed on the annotation, so each subcomponent sees only the enclosing
   * component's bindings plus the activity instance it is seeded with. A new activity is added by
   * declaring another method like these.
   */
  @ContributesAndroidInjector
  abstract ProfileActivity bindProfileActivity();
}
