/*
 * Binds the pre_workout_exercises layout: its root container, a divider and a title text. The
 * inflate overloads inflate that layout and defer to bind. bind requires both child ids to be
 * present and otherwise throws a NullPointerException with the missing id's resource name.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class PreWorkoutExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout preWorkoutExercisesContainer;

  @NonNull
  public final View preWorkoutExercisesDivider;

  @NonNull
  public final TextView preWorkoutExercisesTitle;

  private PreWorkoutExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout preWorkoutExercisesContainer,
      @NonNull View preWorkoutExercisesDivider, @NonNull TextView preWorkoutExercisesTitle) {
    this.rootView = rootView;
    this.preWorkoutExercisesContainer = preWorkoutExercisesContainer;
    this.preWorkoutExercisesDivider = preWorkoutExercisesDivider;
    this.preWorkoutExercisesTitle = preWorkoutExercisesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_workout_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutExercisesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container reference is the root view itself, so it and getRoot return the same object;
      // the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout preWorkoutExercisesContainer = (ConstraintLayout) rootView;

      id = R.id.preWorkoutExercisesDivider;
      View preWorkoutExercisesDivider = rootView.findViewById(id);
      if (preWorkoutExercisesDivider == null) {
        break missingId;
      }

      // Reached only if the divider was found; id is overwritten here so that a failure reports
      // the title, not the divider.
      id = R.id.preWorkoutExercisesTitle;
      TextView preWorkoutExercisesTitle = (TextView) rootView.findViewById(id);
      if (preWorkoutExercisesTitle == null) {
        break missingId;
      }

      return new PreWorkoutExercisesBinding((ConstraintLayout) rootView,
          preWorkoutExercisesContainer, preWorkoutExercisesDivider, preWorkoutExercisesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
