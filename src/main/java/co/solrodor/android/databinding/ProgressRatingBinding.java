/*
 * Wraps the progress_rating layout, exposing an arrow image, a RatingBar and a title. The root
 * itself is also exposed as preWorkoutExercisesContainer. Bind finds the arrow, casts the root,
 * then finds rating and title. It throws naming the first id that is missing.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgressRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout preWorkoutExercisesContainer;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView title;

  private ProgressRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout preWorkoutExercisesContainer, @NonNull RatingBar rating,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.preWorkoutExercisesContainer = preWorkoutExercisesContainer;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is looked up first, so a missing arrow is reported even if rating and title are
      // also absent.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // This container is the root itself, not a lookup, so it never causes a missing-id error.
      // The cast sits between lookups, so a non-ConstraintLayout root throws ClassCastException
      // right after the arrow is found.
      ConstraintLayout preWorkoutExercisesContainer = (ConstraintLayout) rootView;

      id = R.id.rating;
      // A view carrying this id that is not a RatingBar throws ClassCastException from the
      // inferred cast.
      RatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and preWorkoutExercisesContainer receive the same object, so getRoot() and that
      // field are interchangeable.
      return new ProgressRatingBinding((ConstraintLayout) rootView, arrow,
          preWorkoutExercisesContainer, rating, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
