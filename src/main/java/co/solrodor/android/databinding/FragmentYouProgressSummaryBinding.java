/*
 * Collects typed references to the views of the fragment_you_progress_summary layout, rooted at a
 * ConstraintLayout: stat values and their labels, seven day-goal views, loading, error and content
 * views, and two ConstraintLayout helpers. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the twenty-three children one at a time. On the first null it throws a
 * NullPointerException naming that id instead of returning a partly filled holder. All lookups go
 * through rootView.findViewById, so a holder only refers to views inside one inflated tree.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.LargeGoalDayView;

public final class FragmentYouProgressSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView caloriesLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationLabel;

  /**
   * The day fields follow the alphabetical order of their names, not week order, and bind and the
   * constructor use the same order, so positional arguments must stay aligned when a day is added
   * or moved.
   */
  @NonNull
  public final LargeGoalDayView goalFri;

  @NonNull
  public final LargeGoalDayView goalMon;

  @NonNull
  public final LargeGoalDayView goalSat;

  @NonNull
  public final LargeGoalDayView goalSun;

  @NonNull
  public final LargeGoalDayView goalThu;

  @NonNull
  public final LargeGoalDayView goalTue;

  @NonNull
  public final LargeGoalDayView goalWed;

  @NonNull
  public final TextView progressSummaryError;

  @NonNull
  public final ProgressBar progressSummaryLoading;

  /**
   * This is a ConstraintLayout Group, which draws nothing itself and is used to set the visibility
   * of the views it references all at once.
   */
  @NonNull
  public final Group progressSummaryViews;

  @NonNull
  public final TextView sessions;

  @NonNull
  public final TextView sessionsCompleted;

  @NonNull
  public final TextView sessionsLabel;

  @NonNull
  public final ProgressBar sessionsProgress;

  /**
   * A Barrier takes its position from the outermost edge of the views it references, so it shows
   * no content of its own.
   */
  @NonNull
  public final Barrier statsBarrier;

  /**
   * A Guideline is an invisible anchor placed at a fixed offset or fraction that other views are
   * constrained to.
   */
  @NonNull
  public final Guideline statsLine;

  @NonNull
  public final TextView zone;

  @NonNull
  public final TextView zoneLabel;

  /**
   * All twenty-four parameters are positional, and bind is the only caller. Swapping two arguments
   * of the same type, such as two TextViews, would still compile and would cross the fields.
   */
  private FragmentYouProgressSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calories, @NonNull TextView caloriesLabel, @NonNull View divider,
      @NonNull TextView duration, @NonNull TextView durationLabel,
      @NonNull LargeGoalDayView goalFri, @NonNull LargeGoalDayView goalMon,
      @NonNull LargeGoalDayView goalSat, @NonNull LargeGoalDayView goalSun,
      @NonNull LargeGoalDayView goalThu, @NonNull LargeGoalDayView goalTue,
      @NonNull LargeGoalDayView goalWed, @NonNull TextView progressSummaryError,
      @NonNull ProgressBar progressSummaryLoading, @NonNull Group progressSummaryViews,
      @NonNull TextView sessions, @NonNull TextView sessionsCompleted,
      @NonNull TextView sessionsLabel, @NonNull ProgressBar sessionsProgress,
      @NonNull Barrier statsBarrier, @NonNull Guideline statsLine, @NonNull TextView zone,
      @NonNull TextView zoneLabel) {
    this.rootView = rootView;
    this.calories = calories;
    this.caloriesLabel = caloriesLabel;
    this.divider = divider;
    this.duration = duration;
    this.durationLabel = durationLabel;
    this.goalFri = goalFri;
    this.goalMon = goalMon;
    this.goalSat = goalSat;
    this.goalSun = goalSun;
    this.goalThu = goalThu;
    this.goalTue = goalTue;
    this.goalWed = goalWed;
    this.progressSummaryError = progressSummaryError;
    this.progressSummaryLoading = progressSummaryLoading;
    this.progressSummaryViews = progressSummaryViews;
    this.sessions = sessions;
    this.sessionsCompleted = sessionsCompleted;
    this.sessionsLabel = sessionsLabel;
    this.sessionsProgress = sessionsProgress;
    this.statsBarrier = statsBarrier;
    this.statsLine = statsLine;
    this.zone = zone;
    this.zoneLabel = zoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouProgressSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouProgressSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_you_progress_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouProgressSummaryBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value names the failed lookup once control
    // leaves the block.
    int id;
    // Each found view opens one more nested if, and a null anywhere falls straight to the end of
    // the block. For example, if sessions is missing, id still holds the value assigned just
    // before that lookup, and sessionsCompleted through zoneLabel are never searched.
    missingId: {
      id = 2131362027;
      TextView calories = rootView.findViewById(id);
      if (calories != null) {
        id = 2131362031;
        TextView caloriesLabel = rootView.findViewById(id);
        if (caloriesLabel != null) {
          id = co.solrodor.android.R.id.divider;
          View divider = rootView.findViewById(id);
          if (divider != null) {
            id = 2131362280;
            TextView duration = rootView.findViewById(id);
            if (duration != null) {
              id = co.solrodor.android.R.id.durationLabel;
              TextView durationLabel = rootView.findViewById(id);
              if (durationLabel != null) {
                id = 2131362475;
                // The seven day lookups run in the same alphabetical order (Fri, Mon, Sat, Sun,
                // Thu, Tue, Wed), so when several days are absent the error names goalFri first,
                // not goalMon.
                LargeGoalDayView goalFri = rootView.findViewById(id);
                if (goalFri != null) {
                  id = 2131362476;
                  LargeGoalDayView goalMon = rootView.findViewById(id);
                  if (goalMon != null) {
                    id = 2131362477;
                    LargeGoalDayView goalSat = rootView.findViewById(id);
                    if (goalSat != null) {
                      id = 2131362478;
                      LargeGoalDayView goalSun = rootView.findViewById(id);
                      if (goalSun != null) {
                        id = 2131362479;
                        LargeGoalDayView goalThu = rootView.findViewById(id);
                        if (goalThu != null) {
                          id = 2131362480;
                          LargeGoalDayView goalTue = rootView.findViewById(id);
                          if (goalTue != null) {
                            id = 2131362481;
                            LargeGoalDayView goalWed = rootView.findViewById(id);
                            if (goalWed != null) {
                              id = 2131363022;
                              TextView progressSummaryError = rootView.findViewById(id);
                              if (progressSummaryError != null) {
                                id = 2131363023;
                                ProgressBar progressSummaryLoading = rootView.findViewById(id);
                                if (progressSummaryLoading != null) {
                                  id = 2131363024;
                                  // The content Group is required just like the loading and error
                                  // views, so a layout without it fails binding.
                                  Group progressSummaryViews = rootView.findViewById(id);
                                  if (progressSummaryViews != null) {
                                    id = 2131363170;
                                    TextView sessions = rootView.findViewById(id);
                                    if (sessions != null) {
                                      id = 2131363171;
                                      TextView sessionsCompleted = rootView.findViewById(id);
                                      if (sessionsCompleted != null) {
                                        id = co.solrodor.android.R.id.sessionsLabel;
                                        TextView sessionsLabel = rootView.findViewById(id);
                                        if (sessionsLabel != null) {
                                          id = 2131363173;
                                          ProgressBar sessionsProgress = rootView.findViewById(id);
                                          if (sessionsProgress != null) {
                                            id = co.solrodor.android.R.id.statsBarrier;
                                            Barrier statsBarrier = rootView.findViewById(id);
                                            if (statsBarrier != null) {
                                              id = co.solrodor.android.R.id.statsLine;
                                              Guideline statsLine = rootView.findViewById(id);
                                              if (statsLine != null) {
                                                id = 2131363569;
                                                TextView zone = rootView.findViewById(id);
                                                if (zone != null) {
                                                  id = 2131363570;
                                                  TextView zoneLabel = rootView.findViewById(id);
                                                  if (zoneLabel != null) {
                                                    // This is reached only after all 23 lookups returned
                                                    // non-null. The root is cast to ConstraintLayout
                                                    // only here, so a root of another type shows up as
                                                    // ClassCastException only when every child exists.
                                                    return new FragmentYouProgressSummaryBinding((ConstraintLayout) rootView,
                                                        calories, caloriesLabel, divider, duration,
                                                        durationLabel, goalFri, goalMon, goalSat,
                                                        goalSun, goalThu, goalTue, goalWed,
                                                        progressSummaryError, progressSummaryLoading,
                                                        progressSummaryViews, sessions,
                                                        sessionsCompleted, sessionsLabel,
                                                        sessionsProgress, statsBarrier, statsLine,
                                                        zone, zoneLabel);
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only by falling out of the block. The resource name of the stored id becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
