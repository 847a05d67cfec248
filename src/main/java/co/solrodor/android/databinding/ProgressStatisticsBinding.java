/*
 * Wraps an inflated progress_statistics layout in an object that holds typed references to its
 * root LinearLayout and to sixteen public view fields, so callers reach those views without
 * looking them up again. Both inflate overloads end in bind. bind resolves each child by ID once
 * and passes the results to the private constructor, and the fields never change after that. bind
 * stops at the first ID it cannot find and throws an exception naming that resource. The root also
 * serves as bottomStats, so that field and rootView point to one LinearLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgressStatisticsBinding implements ViewBinding {
  /**
   * Backs getRoot and is kept private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself to this type, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout bottomStats;

  @NonNull
  public final TextView minutesInZoneLabel;

  @NonNull
  public final TextView minutesInZoneValue;

  @NonNull
  public final LinearLayout minutesInZoneWrapper;

  @NonNull
  public final TextView sessionDuration;

  @NonNull
  public final TextView sessionDurationLabel;

  @NonNull
  public final LinearLayout sessionDurationWrapper;

  @NonNull
  public final TextView workoutAverageHeartLabel;

  @NonNull
  public final TextView workoutAverageHeartRate;

  @NonNull
  public final LinearLayout workoutAverageHeartRateWrapper;

  @NonNull
  public final TextView workoutCalories;

  @NonNull
  public final TextView workoutCaloriesLabel;

  @NonNull
  public final LinearLayout workoutCaloriesWrapper;

  @NonNull
  public final TextView workoutScore;

  @NonNull
  public final TextView workoutScoreLabel;

  @NonNull
  public final LinearLayout workoutScoreWrapper;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the non-null annotations rely on that check.
   */
  private ProgressStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomStats, @NonNull TextView minutesInZoneLabel,
      @NonNull TextView minutesInZoneValue, @NonNull LinearLayout minutesInZoneWrapper,
      @NonNull TextView sessionDuration, @NonNull TextView sessionDurationLabel,
      @NonNull LinearLayout sessionDurationWrapper, @NonNull TextView workoutAverageHeartLabel,
      @NonNull TextView workoutAverageHeartRate,
      @NonNull LinearLayout workoutAverageHeartRateWrapper, @NonNull TextView workoutCalories,
      @NonNull TextView workoutCaloriesLabel, @NonNull LinearLayout workoutCaloriesWrapper,
      @NonNull TextView workoutScore, @NonNull TextView workoutScoreLabel,
      @NonNull LinearLayout workoutScoreWrapper) {
    this.rootView = rootView;
    this.bottomStats = bottomStats;
    this.minutesInZoneLabel = minutesInZoneLabel;
    this.minutesInZoneValue = minutesInZoneValue;
    this.minutesInZoneWrapper = minutesInZoneWrapper;
    this.sessionDuration = sessionDuration;
    this.sessionDurationLabel = sessionDurationLabel;
    this.sessionDurationWrapper = sessionDurationWrapper;
    this.workoutAverageHeartLabel = workoutAverageHeartLabel;
    this.workoutAverageHeartRate = workoutAverageHeartRate;
    this.workoutAverageHeartRateWrapper = workoutAverageHeartRateWrapper;
    this.workoutCalories = workoutCalories;
    this.workoutCaloriesLabel = workoutCaloriesLabel;
    this.workoutCaloriesWrapper = workoutCaloriesWrapper;
    this.workoutScore = workoutScore;
    this.workoutScoreLabel = workoutScoreLabel;
    this.workoutScoreWrapper = workoutScoreWrapper;
  }

  /**
   * Returns the exact view that bind received, narrowed to LinearLayout by the covariant return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes get no container to build layout params
   * from, and the view is left detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ProgressStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here. The parent only supplies layout params, and because
    // attachToRoot is false, inflate returns the layout's own root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.progress_statistics, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree contains every ID listed below, as the root of
   * progress_statistics does.
   */
  @NonNull
  public static ProgressStatisticsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing ID is reported.
    LinearLayout bottomStats = (LinearLayout) rootView;

    // Each step sets id before its findViewById, so after a break id names the view that was not
    // found.
    int id;
    // A break jumps past the return to the exception code, so the first missing view in listed
    // order ends the lookups. For example, if sessionDuration is absent, the three lookups before
    // it succeed, id holds R.id.sessionDuration, and the eleven after it never run.
    missingId: {
      id = R.id.minutesInZoneLabel;
      // findViewById searches rootView and all its descendants, so a matching ID anywhere in the
      // subtree satisfies the lookup.
      TextView minutesInZoneLabel = rootView.findViewById(R.id.minutesInZoneLabel);
      if (minutesInZoneLabel == null) {
        break missingId;
      }

      id = R.id.minutesInZoneValue;
      TextView minutesInZoneValue = rootView.findViewById(R.id.minutesInZoneValue);
      if (minutesInZoneValue == null) {
        break missingId;
      }

      id = R.id.minutesInZoneWrapper;
      LinearLayout minutesInZoneWrapper = rootView.findViewById(R.id.minutesInZoneWrapper);
      if (minutesInZoneWrapper == null) {
        break missingId;
      }

      id = R.id.sessionDuration;
      TextView sessionDuration = rootView.findViewById(R.id.sessionDuration);
      if (sessionDuration == null) {
        break missingId;
      }

      id = R.id.sessionDurationLabel;
      TextView sessionDurationLabel = rootView.findViewById(R.id.sessionDurationLabel);
      if (sessionDurationLabel == null) {
        break missingId;
      }

      id = R.id.sessionDurationWrapper;
      LinearLayout sessionDurationWrapper = rootView.findViewById(R.id.sessionDurationWrapper);
      if (sessionDurationWrapper == null) {
        break missingId;
      }

      id = R.id.workoutAverageHeartLabel;
      TextView workoutAverageHeartLabel = rootView.findViewById(R.id.workoutAverageHeartLabel);
      if (workoutAverageHeartLabel == null) {
        break missingId;
      }

      id = R.id.workoutAverageHeartRate;
      TextView workoutAverageHeartRate = rootView.findViewById(R.id.workoutAverageHeartRate);
      if (workoutAverageHeartRate == null) {
        break missingId;
      }

      id = R.id.workoutAverageHeartRateWrapper;
      LinearLayout workoutAverageHeartRateWrapper = rootView.findViewById(R.id.workoutAverageHeartRateWrapper);
      if (workoutAverageHeartRateWrapper == null) {
        break missingId;
      }

      id = R.id.workoutCalories;
      TextView workoutCalories = rootView.findViewById(R.id.workoutCalories);
      if (workoutCalories == null) {
        break missingId;
      }

      id = R.id.workoutCaloriesLabel;
      TextView workoutCaloriesLabel = rootView.findViewById(R.id.workoutCaloriesLabel);
      if (workoutCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.workoutCaloriesWrapper;
      LinearLayout workoutCaloriesWrapper = rootView.findViewById(R.id.workoutCaloriesWrapper);
      if (workoutCaloriesWrapper == null) {
        break missingId;
      }

      id = R.id.workoutScore;
      TextView workoutScore = rootView.findViewById(R.id.workoutScore);
      if (workoutScore == null) {
        break missingId;
      }

      id = R.id.workoutScoreLabel;
      TextView workoutScoreLabel = rootView.findViewById(R.id.workoutScoreLabel);
      if (workoutScoreLabel == null) {
        break missingId;
      }

      id = R.id.workoutScoreWrapper;
      LinearLayout workoutScoreWrapper = rootView.findViewById(R.id.workoutScoreWrapper);
      if (workoutScoreWrapper == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root is passed twice, once as
      // rootView and once as bottomStats.
      return new ProgressStatisticsBinding((LinearLayout) rootView, bottomStats, minutesInZoneLabel,
          minutesInZoneValue, minutesInZoneWrapper, sessionDuration, sessionDurationLabel,
          sessionDurationWrapper, workoutAverageHeartLabel, workoutAverageHeartRate,
          workoutAverageHeartRateWrapper, workoutCalories, workoutCaloriesLabel,
          workoutCaloriesWrapper, workoutScore, workoutScoreLabel, workoutScoreWrapper);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException here for a layout that lacks a required view, not for
    // a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
