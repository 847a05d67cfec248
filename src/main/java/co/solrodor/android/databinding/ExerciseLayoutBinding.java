/*
 * Binds the exercise_layout resource, a ConstraintLayout root with two text views for an
 * exercise's name and time. Both inflate overloads create the tree and defer to bind. bind also
 * works on its own with a root inflated elsewhere. Each child is looked up by id once and kept in
 * a final field.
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

public final class ExerciseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final TextView exerciseTime;

  private ExerciseLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exerciseName,
      @NonNull TextView exerciseTime) {
    this.rootView = rootView;
    this.exerciseName = exerciseName;
    this.exerciseTime = exerciseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. Attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exercise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, with exerciseName present and exerciseTime absent, the message carries the
    // exerciseTime resource name.
    missingId: {
      id = R.id.exerciseName;
      TextView exerciseName = rootView.findViewById(id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.exerciseTime;
      TextView exerciseTime = rootView.findViewById(id);
      if (exerciseTime == null) {
        break missingId;
      }

      // The root cast runs only once both text views were found. A non-ConstraintLayout root then
      // throws ClassCastException rather than the missing-view exception.
      return new ExerciseLayoutBinding((ConstraintLayout) rootView, exerciseName, exerciseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
