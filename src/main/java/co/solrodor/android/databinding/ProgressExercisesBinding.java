/*
 * Wraps the progress_exercises layout, exposing an exercise name and its duration as text views.
 * Bind resolves exerciseDuration, then exerciseName, by id inside the given root. If both resolve,
 * bind builds the binding. If either is missing, bind throws an exception naming that id.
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

public final class ProgressExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseDuration;

  @NonNull
  public final TextView exerciseName;

  private ProgressExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exerciseDuration, @NonNull TextView exerciseName) {
    this.rootView = rootView;
    this.exerciseDuration = exerciseDuration;
    this.exerciseName = exerciseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching happens later through addView
    // and only when requested.
    View root = inflater.inflate(R.layout.progress_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressExercisesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Duration is searched before name. If both are missing, the message names exerciseDuration.
      id = R.id.exerciseDuration;
      TextView exerciseDuration = rootView.findViewById(id);
      if (exerciseDuration == null) {
        break missingId;
      }

      id = R.id.exerciseName;
      TextView exerciseName = rootView.findViewById(id);
      if (exerciseName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then fails this cast with
      // ClassCastException.
      return new ProgressExercisesBinding((ConstraintLayout) rootView, exerciseDuration,
          exerciseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
