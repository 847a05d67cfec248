/*
 * Binds the third face-off popover page: a ConstraintLayout root with a title, a description, and
 * a left and a right image. The inflate overloads load faceoff_popover_page_3 and defer to bind.
 * bind looks up the four children in a fixed order and keeps them in final fields. If any child is
 * absent, bind throws instead of returning a partial binding.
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

public final class FaceoffPopoverPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private FaceoffPopoverPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceoffPopoverPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceoffPopoverPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The view is attached by the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.faceoff_popover_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceoffPopoverPage3Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // The order is description, leftImage, rightImage, then title. For example, a layout lacking
    // only rightImage passes the first two checks and breaks on the third, so the message names
    // rightImage.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.leftImage;
      // If the view under this id is not an ImageView, the assignment throws ClassCastException
      // rather than treating the view as missing.
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs after every lookup has succeeded, so a wrong root class surfaces only
      // then.
      return new FaceoffPopoverPage3Binding((ConstraintLayout) rootView, description, leftImage,
          rightImage, title);
    }
    // The resource name of the id that failed is built here and placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
