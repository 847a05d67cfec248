/*
 * Maps the fragment_post_workout layout, whose root is a ScrollView, to typed fields. bind looks
 * up each view in a fixed order, stops at the first missing one and reports it by resource name.
 * Two of the lookups, stats and weeklyGoalsSection, find include roots; their children are
 * resolved by their own binding classes before the remaining lookups continue. The inflate
 * overloads inflate the resource, attach it if asked, and then call bind.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.progress.ChartView;

public final class FragmentPostWorkoutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ScrollView only at the end, after every lookup
   * has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView duration;

  /**
   * Typed only as View, so callers get no widget-specific methods; the two separators are typed
   * the same way.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View firstSeparator;

  @NonNull
  public final ChartView graph;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button nextButton;

  /**
   * The ConstraintLayout found under R.id.parent. Because the root is a ScrollView, this is always
   * a descendant of the root, and it is unrelated to the container passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final View secondSeparator;

  /**
   * Binding of the included statistics layout, built by ProgressStatisticsBinding.bind from the
   * view found under R.id.stats.
   */
  @NonNull
  public final ProgressStatisticsBinding stats;

  @NonNull
  public final TextView statsTitle;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView trainerInfo;

  /**
   * Binding of the included weekly-goal layout, built by ProgressWeeklyGoalBinding.bind from the
   * view found under R.id.weeklyGoalsSection.
   */
  @NonNull
  public final ProgressWeeklyGoalBinding weeklyGoalsSection;

  @NonNull
  public final TextView weeklyTitle;

  @NonNull
  public final TextView workoutType;

  private FragmentPostWorkoutBinding(@NonNull ScrollView rootView, @NonNull TextView duration,
      @NonNull View emptyView, @NonNull View firstSeparator, @NonNull ChartView graph,
      @NonNull FrameLayout loadingOverlay, @NonNull ImageView logo, @NonNull Button nextButton,
      @NonNull ConstraintLayout parent, @NonNull View secondSeparator,
      @NonNull ProgressStatisticsBinding stats, @NonNull TextView statsTitle,
      @NonNull TextView successTitle, @NonNull TextView trainerInfo,
      @NonNull ProgressWeeklyGoalBinding weeklyGoalsSection, @NonNull TextView weeklyTitle,
      @NonNull TextView workoutType) {
    this.rootView = rootView;
    this.duration = duration;
    this.emptyView = emptyView;
    this.firstSeparator = firstSeparator;
    this.graph = graph;
    this.loadingOverlay = loadingOverlay;
    this.logo = logo;
    this.nextButton = nextButton;
    this.parent = parent;
    this.secondSeparator = secondSeparator;
    this.stats = stats;
    this.statsTitle = statsTitle;
    this.successTitle = successTitle;
    this.trainerInfo = trainerInfo;
    this.weeklyGoalsSection = weeklyGoalsSection;
    this.weeklyTitle = weeklyTitle;
    this.workoutType = workoutType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_post_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostWorkoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw with id naming the view that was missing. For
    // example, if the graph is absent, the search stops at R.id.graph and later views such as logo
    // are never looked up.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // IDs here mix snake_case and camelCase, while each field uses the camelCase form, e.g.
      // R.id.empty_view becomes emptyView.
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = rootView.findViewById(id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.graph;
      ChartView graph = rootView.findViewById(id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = rootView.findViewById(id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.stats;
      View stats = rootView.findViewById(id);
      if (stats == null) {
        break missingId;
      }
      // The nested bind runs right after its include root is found, before the remaining lookups
      // in this method.
      ProgressStatisticsBinding statsBinding = ProgressStatisticsBinding.bind(stats);

      id = R.id.stats_title;
      TextView statsTitle = rootView.findViewById(id);
      if (statsTitle == null) {
        break missingId;
      }

      id = R.id.successTitle;
      TextView successTitle = rootView.findViewById(id);
      if (successTitle == null) {
        break missingId;
      }

      id = R.id.trainerInfo;
      TextView trainerInfo = rootView.findViewById(id);
      if (trainerInfo == null) {
        break missingId;
      }

      id = R.id.weeklyGoalsSection;
      View weeklyGoalsSection = rootView.findViewById(id);
      if (weeklyGoalsSection == null) {
        break missingId;
      }
      ProgressWeeklyGoalBinding weeklyGoalsSectionBinding = ProgressWeeklyGoalBinding.bind(weeklyGoalsSection);

      id = R.id.weeklyTitle;
      TextView weeklyTitle = rootView.findViewById(id);
      if (weeklyTitle == null) {
        break missingId;
      }

      id = R.id.workoutType;
      TextView workoutType = rootView.findViewById(id);
      if (workoutType == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a missing child is reported before a wrong
      // root type would be.
      return new FragmentPostWorkoutBinding((ScrollView) rootView, duration, emptyView,
          firstSeparator, graph, loadingOverlay, logo, nextButton, parent, secondSeparator,
          statsBinding, statsTitle, successTitle, trainerInfo, weeklyGoalsSectionBinding,
          weeklyTitle, workoutType);
    }
    // Converts the ID left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
