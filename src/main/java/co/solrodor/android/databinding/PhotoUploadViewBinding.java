/*
 * Binds a photo_upload_view tree whose root is a FrameLayout holding a checkmark
 * AppCompatImageView, two CircleImageViews and a ProgressBar. inflate creates the views and bind
 * finds the four children by ID, throwing on the first one absent. Because a FrameLayout stacks
 * its children, all four occupy one area, and the caller selects what shows through the fields.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class PhotoUploadViewBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, so getRoot and the cast in bind use
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkmarkImageview;

  /**
   * imageOverlay and userImage share one type. Swapping their IDs in the layout would bind each
   * field to the other view without any error.
   */
  @NonNull
  public final CircleImageView imageOverlay;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final CircleImageView userImage;

  private PhotoUploadViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkmarkImageview, @NonNull CircleImageView imageOverlay,
      @NonNull ProgressBar loadingSpinner, @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.checkmarkImageview = checkmarkImageview;
    this.imageOverlay = imageOverlay;
    this.loadingSpinner = loadingSpinner;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView attaches below and needs a non-null parent
    // when asked.
    View root = inflater.inflate(R.layout.photo_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoUploadViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.checkmark_imageview;
      AppCompatImageView checkmarkImageview = rootView.findViewById(id);
      if (checkmarkImageview == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      CircleImageView imageOverlay = rootView.findViewById(id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, for example when given a
      // ConstraintLayout-rooted tree.
      return new PhotoUploadViewBinding((FrameLayout) rootView, checkmarkImageview, imageOverlay,
          loadingSpinner, userImage);
    }
    // Reports the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
