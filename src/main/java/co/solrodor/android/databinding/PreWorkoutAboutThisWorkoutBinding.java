/*
 * Binds a pre_workout_about_this_workout tree of seven children under a ConstraintLayout root: a
 * Group, three TextViews, a plain View, and two ImageViews. inflate creates the views and bind
 * finds each by ID in a fixed order, throwing on the first one absent, so a returned binding has
 * every field set. The Group lets a caller act on several views of the competitive row through one
 * field, while the others are reached individually.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class PreWorkoutAboutThisWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * one call can show or hide the whole competitive row.
   */
  @NonNull
  public final Group competitiveRow;

  @NonNull
  public final TextView competitiveText;

  @NonNull
  public final TextView preWorkoutAboutThisWorkout;

  /**
   * Typed as plain View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View preWorkoutAboutThisWorkoutDivider;

  @NonNull
  public final TextView preWorkoutAboutThisWorkoutTitle;

  @NonNull
  public final ImageView preWorkoutCompetitiveImg;

  @NonNull
  public final ImageView toolTip;

  private PreWorkoutAboutThisWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group competitiveRow, @NonNull TextView competitiveText,
      @NonNull TextView preWorkoutAboutThisWorkout,
      @NonNull View preWorkoutAboutThisWorkoutDivider,
      @NonNull TextView preWorkoutAboutThisWorkoutTitle,
      @NonNull ImageView preWorkoutCompetitiveImg, @NonNull ImageView toolTip) {
    this.rootView = rootView;
    this.competitiveRow = competitiveRow;
    this.competitiveText = competitiveText;
    this.preWorkoutAboutThisWorkout = preWorkoutAboutThisWorkout;
    this.preWorkoutAboutThisWorkoutDivider = preWorkoutAboutThisWorkoutDivider;
    this.preWorkoutAboutThisWorkoutTitle = preWorkoutAboutThisWorkoutTitle;
    this.preWorkoutCompetitiveImg = preWorkoutCompetitiveImg;
    this.toolTip = toolTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutAboutThisWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutAboutThisWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below attaches when asked and throws
    // NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.pre_workout_about_this_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutAboutThisWorkoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // A Group is a View subclass inside the root, so findViewById finds it, and bind throws
      // without it like any other child.
      id = R.id.competitiveRow;
      Group competitiveRow = rootView.findViewById(id);
      if (competitiveRow == null) {
        break missingId;
      }

      id = R.id.competitiveText;
      TextView competitiveText = rootView.findViewById(id);
      if (competitiveText == null) {
        break missingId;
      }

      id = R.id.preWorkoutAboutThisWorkout;
      TextView preWorkoutAboutThisWorkout = rootView.findViewById(id);
      if (preWorkoutAboutThisWorkout == null) {
        break missingId;
      }

      id = R.id.preWorkoutAboutThisWorkoutDivider;
      // Because the target type is View, only a missing ID can fail here, never a type mismatch.
      View preWorkoutAboutThisWorkoutDivider = rootView.findViewById(id);
      if (preWorkoutAboutThisWorkoutDivider == null) {
        break missingId;
      }

      id = R.id.preWorkoutAboutThisWorkoutTitle;
      TextView preWorkoutAboutThisWorkoutTitle = rootView.findViewById(id);
      if (preWorkoutAboutThisWorkoutTitle == null) {
        break missingId;
      }

      id = R.id.preWorkoutCompetitiveImg;
      // A view of another class under an ImageView ID throws ClassCastException on assignment, not
      // the missing-ID exception.
      ImageView preWorkoutCompetitiveImg = rootView.findViewById(id);
      if (preWorkoutCompetitiveImg == null) {
        break missingId;
      }

      id = R.id.toolTip;
      ImageView toolTip = rootView.findViewById(id);
      if (toolTip == null) {
        break missingId;
      }

      // The seven arguments follow the constructor's order, and rootView must be a
      // ConstraintLayout or the cast throws.
      return new PreWorkoutAboutThisWorkoutBinding((ConstraintLayout) rootView, competitiveRow,
          competitiveText, preWorkoutAboutThisWorkout, preWorkoutAboutThisWorkoutDivider,
          preWorkoutAboutThisWorkoutTitle, preWorkoutCompetitiveImg, toolTip);
    }
    // id still holds the ID that was not found, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
