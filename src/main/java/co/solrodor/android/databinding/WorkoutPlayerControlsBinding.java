/*
 * Binds workout_player_controls, a FrameLayout holding play, pause, fast-forward and rewind
 * buttons, an end-workout button, a centre container and a ConstraintLayout Group. The four player
 * buttons are found through ids from the ExoPlayer library's R class, and the rest through the
 * app's. inflate creates the layout, and bind resolves seven ids in order, throwing a
 * NullPointerException that names the first missing one. The root itself serves as both getRoot
 * and fullWorkoutPlayerContainer.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class WorkoutPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final Button endWorkout;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final FrameLayout fullWorkoutPlayerContainer;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and elevation to the views it
   * references. bind only checks that a view with this id exists.
   */
  @NonNull
  public final Group playerControls;

  private WorkoutPlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout centerLayout, @NonNull Button endWorkout, @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull ImageButton exoRew,
      @NonNull FrameLayout fullWorkoutPlayerContainer, @NonNull Group playerControls) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.endWorkout = endWorkout;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoRew = exoRew;
    this.fullWorkoutPlayerContainer = fullWorkoutPlayerContainer;
    this.playerControls = playerControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; addView below runs only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutPlayerControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its search. For example, if centerLayout and endWorkout are found
    // but exo_ffwd is not, the message names exo_ffwd.
    missingId: {
      id = R.id.centerLayout;
      FrameLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.endWorkout;
      Button endWorkout = rootView.findViewById(id);
      if (endWorkout == null) {
        break missingId;
      }

      // This id and the next three belong to the ExoPlayer library's R class, so the layout must
      // use those exact ids for the buttons to be found.
      id = com.google.android.exoplayer2.R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      // This view is not looked up; the root itself is taken. A root that is not a FrameLayout
      // therefore throws ClassCastException here, after six lookups have passed.
      FrameLayout fullWorkoutPlayerContainer = (FrameLayout) rootView;

      id = R.id.playerControls;
      Group playerControls = rootView.findViewById(id);
      if (playerControls == null) {
        break missingId;
      }

      return new WorkoutPlayerControlsBinding((FrameLayout) rootView, centerLayout, endWorkout,
          exoFfwd, exoPause, exoPlay, exoRew, fullWorkoutPlayerContainer, playerControls);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
