/*
 * Gives typed access to the three child views of the trainer_item layout. inflate builds the tree,
 * and bind looks up the checked image, the circular instructor image and the title text under its
 * root, then returns a new binding holding them with the root. Lookups run in that order, and the
 * first missing ID ends binding with a NullPointerException that names it.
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

import com.github.abdularis.civ.CircleImageView;

public final class TrainerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final CircleImageView instructorImage;

  @NonNull
  public final TextView titleTextView;

  private TrainerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkedImage,
      @NonNull CircleImageView instructorImage, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.instructorImage = instructorImage;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is added with addView below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and reaches the throw, with id still holding the ID that was
    // not found.
    missingId: {
      id = R.id.checked_image;
      ImageView checkedImage = rootView.findViewById(id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.instructor_image;
      CircleImageView instructorImage = rootView.findViewById(id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new TrainerItemBinding((ConstraintLayout) rootView, checkedImage, instructorImage,
          titleTextView);
    }
    // Converts the failed ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
