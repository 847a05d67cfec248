/*
 * Holds typed references into a trainer_about_instructor layout rooted at a ConstraintLayout: a
 * divider view plus mantra, body and title texts. The no-parent inflate delegates to the
 * three-argument one, which inflates and hands the root to bind. bind resolves the four ids in
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id, so no partially filled binding can exist.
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

public final class TrainerAboutInstructorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View trainerAboutInstructorDivider;

  @NonNull
  public final TextView trainerAboutInstructorMantra;

  @NonNull
  public final TextView trainerAboutInstructorText;

  @NonNull
  public final TextView trainerAboutInstructorTitle;

  private TrainerAboutInstructorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View trainerAboutInstructorDivider, @NonNull TextView trainerAboutInstructorMantra,
      @NonNull TextView trainerAboutInstructorText, @NonNull TextView trainerAboutInstructorTitle) {
    this.rootView = rootView;
    this.trainerAboutInstructorDivider = trainerAboutInstructorDivider;
    this.trainerAboutInstructorMantra = trainerAboutInstructorMantra;
    this.trainerAboutInstructorText = trainerAboutInstructorText;
    this.trainerAboutInstructorTitle = trainerAboutInstructorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerAboutInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerAboutInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for parent, while leaving
    // the add to the step below.
    View root = inflater.inflate(R.layout.trainer_about_instructor, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerAboutInstructorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is divider, mantra, text, title; with mantra and title both missing, id is
    // R.id.trainerAboutInstructorMantra when the block is left.
    missingId: {
      id = R.id.trainerAboutInstructorDivider;
      View trainerAboutInstructorDivider = rootView.findViewById(R.id.trainerAboutInstructorDivider);
      if (trainerAboutInstructorDivider == null) {
        break missingId;
      }

      id = R.id.trainerAboutInstructorMantra;
      TextView trainerAboutInstructorMantra = rootView.findViewById(R.id.trainerAboutInstructorMantra);
      if (trainerAboutInstructorMantra == null) {
        break missingId;
      }

      id = R.id.trainerAboutInstructorText;
      TextView trainerAboutInstructorText = rootView.findViewById(R.id.trainerAboutInstructorText);
      if (trainerAboutInstructorText == null) {
        break missingId;
      }

      id = R.id.trainerAboutInstructorTitle;
      TextView trainerAboutInstructorTitle = rootView.findViewById(R.id.trainerAboutInstructorTitle);
      if (trainerAboutInstructorTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new TrainerAboutInstructorBinding((ConstraintLayout) rootView,
          trainerAboutInstructorDivider, trainerAboutInstructorMantra, trainerAboutInstructorText,
          trainerAboutInstructorTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
