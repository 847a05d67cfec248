/*
 * Holds direct references to the views of the pre_workout_actions_bottom layout, so callers can
 * reach its two control groups, their icons and texts, the progress bar and the progress icon
 * without repeated lookups. An instance comes only from bind. Callers either pass bind an already
 * inflated view or use an inflate overload, which inflates the layout and hands its root to bind.
 * bind checks every required id in turn and throws a NullPointerException naming the first one
 * absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class PreWorkoutActionsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout preloadControls;

  @NonNull
  public final ImageView preloadControlsIcon;

  @NonNull
  public final TextView preloadControlsText;

  @NonNull
  public final ProgressBar preloadProgressBar;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final ConstraintLayout workoutControls;

  @NonNull
  public final ImageView workoutControlsIcon;

  @NonNull
  public final TextView workoutControlsText;

  /**
   * Private, so every instance passes through bind's null checks; each argument is stored as given
   * in a final field.
   */
  private PreWorkoutActionsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout preloadControls, @NonNull ImageView preloadControlsIcon,
      @NonNull TextView preloadControlsText, @NonNull ProgressBar preloadProgressBar,
      @NonNull ImageView progressIcon, @NonNull ConstraintLayout workoutControls,
      @NonNull ImageView workoutControlsIcon, @NonNull TextView workoutControlsText) {
    this.rootView = rootView;
    this.preloadControls = preloadControls;
    this.preloadControlsIcon = preloadControlsIcon;
    this.preloadControlsText = preloadControlsText;
    this.preloadProgressBar = preloadProgressBar;
    this.progressIcon = progressIcon;
    this.workoutControls = workoutControls;
    this.workoutControlsIcon = workoutControlsIcon;
    this.workoutControlsText = workoutControlsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutActionsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutActionsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent, which is
    // what bind needs; parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.pre_workout_actions_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutActionsBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the view that was
    // not found, and only the first missing view is reported. Example: if preloadProgressBar is
    // absent, the first three lookups succeed, id is left as R.id.preloadProgressBar, and the
    // message ends in id/preloadProgressBar. A view found with the wrong class fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.preloadControls;
      ConstraintLayout preloadControls = (ConstraintLayout) rootView.findViewById(id);
      if (preloadControls == null) {
        break missingId;
      }

      id = R.id.preloadControlsIcon;
      ImageView preloadControlsIcon = (ImageView) rootView.findViewById(id);
      if (preloadControlsIcon == null) {
        break missingId;
      }

      id = R.id.preloadControlsText;
      TextView preloadControlsText = (TextView) rootView.findViewById(id);
      if (preloadControlsText == null) {
        break missingId;
      }

      id = R.id.preloadProgressBar;
      ProgressBar preloadProgressBar = (ProgressBar) rootView.findViewById(id);
      if (preloadProgressBar == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = (ImageView) rootView.findViewById(id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.workoutControls;
      ConstraintLayout workoutControls = (ConstraintLayout) rootView.findViewById(id);
      if (workoutControls == null) {
        break missingId;
      }

      id = R.id.workoutControlsIcon;
      ImageView workoutControlsIcon = (ImageView) rootView.findViewById(id);
      if (workoutControlsIcon == null) {
        break missingId;
      }

      id = R.id.workoutControlsText;
      TextView workoutControlsText = (TextView) rootView.findViewById(id);
      if (workoutControlsText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new PreWorkoutActionsBottomBinding((ConstraintLayout) rootView, preloadControls,
          preloadControlsIcon, preloadControlsText, preloadProgressBar, progressIcon,
          workoutControls, workoutControlsIcon, workoutControlsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
