/*
 * Binds the second face-off popover page: a ConstraintLayout root with a callout image, a title, a
 * description and a main image. inflate creates faceoff_popover_page_2 and hands it to bind. bind
 * resolves all four children by id in a fixed order before building the binding. A missing child
 * ends the lookup early with an exception naming that child's resource id.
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

public final class FaceoffPopoverPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callout;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private FaceoffPopoverPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callout, @NonNull TextView description, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.callout = callout;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceoffPopoverPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceoffPopoverPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is a separate addView call, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.faceoff_popover_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceoffPopoverPage2Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups go callout, description, image, title. The first absent one leaves the block with id
    // still set to it, and the later views are never searched for.
    missingId: {
      id = R.id.callout;
      // A view found under this id but not an ImageView throws ClassCastException at the
      // assignment, not the missing-view exception.
      ImageView callout = rootView.findViewById(id);
      if (callout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is only detected after all four
      // children were found.
      return new FaceoffPopoverPage2Binding((ConstraintLayout) rootView, callout, description,
          image, title);
    }
    // getResourceName turns id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
