/*
 * Inflates or wraps session_history_item_workout: a CardView root holding one WorkoutView found by
 * id. inflate creates the tree and hands it to bind, which resolves the child once and stores it
 * in the public workout field. If the workout id is absent, bind throws a NullPointerException
 * naming that id; a root that is not a CardView fails at the cast.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.WorkoutView;

public final class SessionHistoryItemWorkoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WorkoutView workout;

  private SessionHistoryItemWorkoutBinding(@NonNull CardView rootView,
      @NonNull WorkoutView workout) {
    this.rootView = rootView;
    this.workout = workout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHistoryItemWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHistoryItemWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params to the root. The root joins parent only when
    // attachToParent is true, through addView.
    View root = inflater.inflate(R.layout.session_history_item_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHistoryItemWorkoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.workout;
      WorkoutView workout = rootView.findViewById(id);
      if (workout == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing child is reported before a wrong root
      // type would be.
      return new SessionHistoryItemWorkoutBinding((CardView) rootView, workout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
