/*
 * Fills up to three fixed activity rows (top, middle and bottom) in a section layout from a list
 * of activity descriptions, and wires every tap target inside each row. Taps on a row open the
 * reactions list, the comments, the friend's profile or a session screen. The session screen
 * depends on the session type and on whether the viewing member owns the activity. The emoji
 * button opens a reaction picker fragment and hands its selection stream to the caller's callback.
 * The companion binds a single standalone ActivityView through the same code, and the instance
 * path reuses its main-user click routing.
 */
package co.solrodor.android.tabs.activities.you.presenters

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import co.solrodor.android.R
import co.solrodor.android.emoji.SelectReactionFragment
import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.model.SessionHistoryItem
import co.solrodor.android.model.SessionId
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.progress.ProgressDetailActivity
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.shared.WorkoutView
import co.solrodor.android.tabs.activities.comments.ActivityCommentsActivity
import co.solrodor.android.tabs.activities.reactions.ReactionsActivity
import co.solrodor.android.tabs.activities.you.FriendProfileActivity
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.util.ViewUtil

import com.github.abdularis.civ.CircleImageView

import io.reactivex.Observable

import timber.log.Timber

/**
 * Presenter for the sections where activities are shown.
 * Centralizes all common click handlers and other common events or UI updates
 */
class ActivitySectionPresenter(private val layout : View) {

  fun populateLatestActivity(latest: List<ActivityDescription>,
                             memberOwnsActivity : Boolean = false,
                             onReactionSelected: ((Observable<SelectedReaction>) -> Unit)) {

    // An empty list hides the whole section. Any non-empty list shows it and always fills the top
    // row from the first item.
    if(latest.isEmpty()) {
      layout.visibility = View.GONE
    } else {
      layout.visibility = View.VISIBLE

      // Rows are filled by index. With two items, top gets latest[0], middle gets latest[1] and
      // bottom is hidden. Unused rows are set to GONE explicitly because an earlier call through
      // setupSectionListeners may have made them VISIBLE.
      if(latest.size > 2) {
        setupSectionListeners(layout.findViewById(R.id.latestActivityBottom), latest[2], onReactionSelected, memberOwnsActivity)
      } else {
        layout.findViewById<ActivityView>(R.id.latestActivityBottom).visibility = View.GONE
      }
      if(latest.size > 1) {
        setupSectionListeners(layout.findViewById(R.id.latestActivityMiddle), latest[1], onReactionSelected, memberOwnsActivity)
      } else {
        layout.findViewById<ActivityView>(R.id.latestActivityMiddle).visibility = View.GONE
      }

      setupSectionListeners(layout.findViewById(R.id.latestActivityTop), latest[0], onReactionSelected, memberOwnsActivity)
    }
  }

  fun updateTitle(title: String) {
    layout.findViewById<TextView>(R.id.myActivityTitle).text = title
  }

  /**
   * Forces the row visible before binding, so a row hidden by an earlier, shorter list shows
   * again.
   */
  private fun setupSectionListeners(
      aView : ActivityView,
      data: ActivityDescription,
      onReactionSelected: ((Observable<SelectedReaction>) -> Unit),
      memberOwnsActivity: Boolean) {
    aView.visibility = View.VISIBLE
    setupListeners(aView, data, onReactionSelected, memberOwnsActivity)
  }

  /**
   * Binds the data into the view, then sets a click listener on each tap target; it is public so
   * the companion can bind a view that is not part of a section.
   */
  fun setupListeners(
      aView : ActivityView,
      data: ActivityDescription,
      onReactionSelected: ((Observable<SelectedReaction>) -> Unit),
      memberOwnsActivity: Boolean) {
    aView.updateWith(data)

    // The hosting fragment is looked up only when the button is tapped, so the view must be
    // attached inside a fragment at that moment.
    val onEmojiClick = {
      showEmojiSheet(aView.findFragment(), data, onReactionSelected)
    }

    aView.findViewById<ImageView>(R.id.emojiBtn).setOnClickListener {
      onEmojiClick()
    }

    aView.findViewById<Button>(R.id.reactionsText).setOnClickListener {
      Timber.d("Any reactions in activity description? $data")
      ReactionsActivity.startActivity(aView.context, data.sociallyAdjusted())
    }

    // The comments button and the message text share one handler, and both pass memberOwnsActivity
    // on to the comments screen.
    listOf(
        aView.findViewById<Button>(R.id.commentsButton),
        aView.findViewById<TextView>(R.id.message))
        .forEach {
          it.setOnClickListener {
            aView.context.startActivity(ActivityCommentsActivity.buildIntent(aView.context, data.activityId, memberOwnsActivity))
          }
        }

    // When the activity has no friend, tapping the avatar or the name shakes the avatar instead of
    // navigating.
    val openFriendProfile = {
      val friend = data.friend
      if (friend != null) {
        FriendProfileActivity.startActivity(aView.context, friend)
      } else {
        aView.findViewById<CircleImageView>(R.id.userImage).startAnimation(
            AnimationUtils.loadAnimation(aView.context, R.anim.shake)
        )
      }
    }

    listOf(aView.findViewById<CircleImageView>(R.id.userImage),
        aView.findViewById<TextView>(R.id.username)).forEach {
      it.setOnClickListener {
        openFriendProfile()
      }
      ViewUtil.setExpandedTouchArea(it, 12f) // More touch area
    }

    aView.findViewById<WorkoutView>(R.id.workout).setOnClickListener {
      // A tap on the workout does nothing when the activity carries no fitness session.
      data.fitnessSession?.let {
        onActivityClick(it, aView, memberOwnsActivity)
      }
    }
  }

  /**
   * The callback receives the picker's selection stream before the sheet is shown, so the caller
   * can subscribe before the user can pick anything. The sheet is attached to the child fragment
   * manager of the fragment hosting the row.
   */
  private fun showEmojiSheet(parent: Fragment,
                     activityDescription: ActivityDescription,
                     onReactionSelected: ((Observable<SelectedReaction>) -> Unit))
  {
    val fragment = SelectReactionFragment.newInstance(activityDescription)

    onReactionSelected(fragment.onSelection)

    fragment.show(parent.childFragmentManager, fragment.tag)
  }

  /**
   * Ownership chooses the target screen: the owner goes to the progress detail, and anyone else
   * goes to booking or the pre-workout screen.
   */
  private fun onActivityClick(session: SessionHistoryItem, aView: ActivityView, isMainUserActivity: Boolean) {
    if (isMainUserActivity) {
      ActivityViewPresenter.onActivityClickForMainUser(session, aView)
    } else {
      onActivityClickForFriend(session, aView)

    }
  }

  /**
   * A training session opens booking, and a workout opens its pre-workout listing only when
   * listingId is non-null. Any other session type is ignored.
   */
  private fun onActivityClickForFriend(session: SessionHistoryItem, aView: ActivityView) {
    if (session is SessionHistoryItem.Training) {
      BookingActivity.startActivity(aView.context)
    } else if (session is SessionHistoryItem.Workout) {
      session.listingId?.let { listingId ->
        PreWorkoutActivity.launchPreWorkoutListing(
            context = aView.context,
            listingId = listingId
        )
      }
    } else {
      // Do nothing
    }
  }


  /**
   * Naming the companion ActivityViewPresenter lets the instance code call
   * onActivityClickForMainUser through that name.
   */
  companion object ActivityViewPresenter {
    fun setupActivityView(
        view : ActivityView,
        data: ActivityDescription,
        isMainUser: Boolean,
        onReactionSelected: ((Observable<SelectedReaction>) -> Unit)) {
      // A presenter is created per call with the view itself as its layout; only setupListeners is
      // used, so the section-level layout logic never runs.
      ActivitySectionPresenter(view).setupListeners(view, data, onReactionSelected, isMainUser)
    }

    fun onActivityClickForMainUser(session: SessionHistoryItem, aView: ActivityView) {
      if (session is SessionHistoryItem.Training) {
        ProgressDetailActivity.launchForTraining(aView.findFragment(), session.id)
      } else if (session is SessionHistoryItem.Workout) {
        // The workout path requires the hosting fragment to be a MirrorFragment, because the cast
        // throws otherwise. It builds the id from both the session uuid and its numeric id.
        ProgressDetailActivity.launchForWorkout(aView.findFragment() as MirrorFragment, SessionId.WorkoutId(session.uuid, session.id))
      }
    }
  }
}
