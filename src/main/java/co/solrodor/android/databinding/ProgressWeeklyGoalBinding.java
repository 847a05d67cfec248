/*
 * Binds a progress_weekly_goal layout, whose root is a ConstraintLayout, to typed fields for a
 * completed-workouts TextView, a ProgressBar, seven GoalDayView day cells and a weeklyDays view.
 * inflate builds the view tree and hands it to bind. bind finds each of the ten children by ID in
 * a fixed order and throws with that ID's resource name at the first one absent. The root is cast
 * and the private constructor called only after all ten are found, so every field is non-null and
 * final for the life of the binding.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.GoalDayView;

public final class ProgressWeeklyGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedWorkoutsTextView;

  @NonNull
  public final GoalDayView fridayView;

  @NonNull
  public final GoalDayView mondayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GoalDayView saturdayView;

  @NonNull
  public final GoalDayView sundayView;

  @NonNull
  public final GoalDayView thursdayView;

  @NonNull
  public final GoalDayView tuesdayView;

  @NonNull
  public final GoalDayView wednesdayView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View weeklyDays;

  /**
   * Private, so every instance comes through bind with all ten children already found.
   */
  private ProgressWeeklyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completedWorkoutsTextView, @NonNull GoalDayView fridayView,
      @NonNull GoalDayView mondayView, @NonNull ProgressBar progressBar,
      @NonNull GoalDayView saturdayView, @NonNull GoalDayView sundayView,
      @NonNull GoalDayView thursdayView, @NonNull GoalDayView tuesdayView,
      @NonNull GoalDayView wednesdayView, @NonNull View weeklyDays) {
    this.rootView = rootView;
    this.completedWorkoutsTextView = completedWorkoutsTextView;
    this.fridayView = fridayView;
    this.mondayView = mondayView;
    this.progressBar = progressBar;
    this.saturdayView = saturdayView;
    this.sundayView = sundayView;
    this.thursdayView = thursdayView;
    this.tuesdayView = tuesdayView;
    this.wednesdayView = wednesdayView;
    this.weeklyDays = weeklyDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own ConstraintLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.progress_weekly_goal, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWeeklyGoalBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    // Lookups run in alphabetical order of field name, not by weekday. For example, if both
    // mondayView and sundayView are absent, the error names mondayView, because it is checked
    // third and sundayView sixth.
    missingId: {
      id = R.id.completedWorkoutsTextView;
      TextView completedWorkoutsTextView = rootView.findViewById(R.id.completedWorkoutsTextView);
      if (completedWorkoutsTextView == null) {
        break missingId;
      }

      id = R.id.fridayView;
      GoalDayView fridayView = rootView.findViewById(R.id.fridayView);
      if (fridayView == null) {
        break missingId;
      }

      id = R.id.mondayView;
      GoalDayView mondayView = rootView.findViewById(R.id.mondayView);
      if (mondayView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saturdayView;
      GoalDayView saturdayView = rootView.findViewById(R.id.saturdayView);
      if (saturdayView == null) {
        break missingId;
      }

      id = R.id.sundayView;
      GoalDayView sundayView = rootView.findViewById(R.id.sundayView);
      if (sundayView == null) {
        break missingId;
      }

      id = R.id.thursdayView;
      GoalDayView thursdayView = rootView.findViewById(R.id.thursdayView);
      if (thursdayView == null) {
        break missingId;
      }

      id = R.id.tuesdayView;
      GoalDayView tuesdayView = rootView.findViewById(R.id.tuesdayView);
      if (tuesdayView == null) {
        break missingId;
      }

      id = R.id.wednesdayView;
      GoalDayView wednesdayView = rootView.findViewById(R.id.wednesdayView);
      if (wednesdayView == null) {
        break missingId;
      }

      id = R.id.weeklyDays;
      View weeklyDays = rootView.findViewById(R.id.weeklyDays);
      if (weeklyDays == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of the wrong type shows up as
      // ClassCastException only once every ID has been found.
      return new ProgressWeeklyGoalBinding((ConstraintLayout) rootView, completedWorkoutsTextView,
          fridayView, mondayView, progressBar, saturdayView, sundayView, thursdayView, tuesdayView,
          wednesdayView, weeklyDays);
    }
    // getResourceName turns the int ID into its full resource name so the message shows which view
    // is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
