/*
 * Wraps the pre_workout_header layout, exposing its completed icon, last-aired date text and
 * trainer image as typed fields. bind resolves each id under the given root in a fixed order and
 * throws a NullPointerException naming the first one missing. The inflate overloads only inflate
 * the layout and call bind.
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
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class PreWorkoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView preWorkoutLastAiredDateText;

  @NonNull
  public final ImageView preWorkoutTrainerImage;

  private PreWorkoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView completedIcon, @NonNull TextView preWorkoutLastAiredDateText,
      @NonNull ImageView preWorkoutTrainerImage) {
    this.rootView = rootView;
    this.completedIcon = completedIcon;
    this.preWorkoutLastAiredDateText = preWorkoutLastAiredDateText;
    this.preWorkoutTrainerImage = preWorkoutTrainerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pre_workout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.completedIcon;
      ImageView completedIcon = (ImageView) rootView.findViewById(id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.preWorkoutLastAiredDateText;
      TextView preWorkoutLastAiredDateText = (TextView) rootView.findViewById(id);
      if (preWorkoutLastAiredDateText == null) {
        break missingId;
      }

      // PreWorkoutTrainerHeaderBinding looks up the same id as a FrameLayout; here the view must
      // be an ImageView or the cast throws ClassCastException.
      id = R.id.preWorkoutTrainerImage;
      ImageView preWorkoutTrainerImage = (ImageView) rootView.findViewById(id);
      if (preWorkoutTrainerImage == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong class is only detected after all three
      // children were found.
      return new PreWorkoutHeaderBinding((ConstraintLayout) rootView, completedIcon,
          preWorkoutLastAiredDateText, preWorkoutTrainerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
