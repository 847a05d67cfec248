/*
 * Gives typed references to the pre_workout_trainer_header layout: a date text, a FrameLayout and
 * two CircleImageViews. inflate produces the layout root and passes it to bind. bind finds each id
 * in turn and throws a NullPointerException naming the first missing one.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class PreWorkoutTrainerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView preWorkoutLastAiredDateText;

  /**
   * Typed as a FrameLayout, while PreWorkoutHeaderBinding expects an ImageView under the same id;
   * each bind only fits its own layout.
   */
  @NonNull
  public final FrameLayout preWorkoutTrainerImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final CircleImageView trainerImage;

  private PreWorkoutTrainerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView preWorkoutLastAiredDateText,
      @NonNull FrameLayout preWorkoutTrainerImage, @NonNull CircleImageView profileImage,
      @NonNull CircleImageView trainerImage) {
    this.rootView = rootView;
    this.preWorkoutLastAiredDateText = preWorkoutLastAiredDateText;
    this.preWorkoutTrainerImage = preWorkoutTrainerImage;
    this.profileImage = profileImage;
    this.trainerImage = trainerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutTrainerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutTrainerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_workout_trainer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutTrainerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preWorkoutLastAiredDateText;
      TextView preWorkoutLastAiredDateText = (TextView) rootView.findViewById(id);
      if (preWorkoutLastAiredDateText == null) {
        break missingId;
      }

      id = R.id.preWorkoutTrainerImage;
      FrameLayout preWorkoutTrainerImage = (FrameLayout) rootView.findViewById(id);
      if (preWorkoutTrainerImage == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so profileImage and trainerImage
      // may sit inside the FrameLayout or anywhere else under the root.
      id = R.id.profileImage;
      CircleImageView profileImage = (CircleImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.trainerImage;
      CircleImageView trainerImage = (CircleImageView) rootView.findViewById(id);
      if (trainerImage == null) {
        break missingId;
      }

      // All four children were found; the root must still be a ConstraintLayout for this cast to
      // succeed.
      return new PreWorkoutTrainerHeaderBinding((ConstraintLayout) rootView,
          preWorkoutLastAiredDateText, preWorkoutTrainerImage, profileImage, trainerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
