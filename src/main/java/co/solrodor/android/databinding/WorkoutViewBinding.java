/*
 * Holds typed references to the seven views of the workout_view layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view tree to bind. Both routes end in bind, which looks up each view by id and
 * builds the instance through the private constructor. All fields are final and set once, so a
 * binding keeps pointing at the views it was made from.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class WorkoutViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatars;

  @NonNull
  public final ImageView completedImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final CircleImageView instructorImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView workoutData;

  private WorkoutViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout avatars,
      @NonNull ImageView completedImage, @NonNull TextView date,
      @NonNull CircleImageView instructorImage, @NonNull TextView name,
      @NonNull CircleImageView userImage, @NonNull TextView workoutData) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.completedImage = completedImage;
    this.date = date;
    this.instructorImage = instructorImage;
    this.name = name;
    this.userImage = userImage;
    this.workoutData = workoutData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the false
    // argument means attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.workout_view, parent, false);
    // With attachToParent true the parent must be non-null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, so if several views are missing the message names the first
    // absent one: avatars before completedImage, date, instructorImage, name, userImage and
    // workoutData.
    missingId: {
      id = R.id.avatars;
      FrameLayout avatars = rootView.findViewById(id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.completedImage;
      ImageView completedImage = rootView.findViewById(id);
      if (completedImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.instructorImage;
      CircleImageView instructorImage = rootView.findViewById(id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.workoutData;
      TextView workoutData = rootView.findViewById(id);
      if (workoutData == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new WorkoutViewBinding((ConstraintLayout) rootView, avatars, completedImage, date,
          instructorImage, name, userImage, workoutData);
    }
    // Converts the numeric id into its full resource name in the package:type/entry form, so the
    // message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
