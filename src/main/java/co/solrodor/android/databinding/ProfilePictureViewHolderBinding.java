/*
 * Exposes the delete icon, picture image and progress bar of the profile_picture_view_holder
 * layout. The inflate overloads inflate the layout and call bind. bind finds the three children by
 * id in order and throws a NullPointerException naming the first missing one; the root is then
 * cast to ConstraintLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProfilePictureViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView profilePictureImage;

  @NonNull
  public final ProgressBar progressBar;

  private ProfilePictureViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ImageView profilePictureImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.profilePictureImage = profilePictureImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePictureViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_picture_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePictureViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.profilePictureImage;
      ImageView profilePictureImage = (ImageView) rootView.findViewById(id);
      if (profilePictureImage == null) {
        break missingId;
      }

      // This id constant is read from the ExoPlayer cast extension's resource class rather than
      // the app's own; the lookup succeeds only if a ProgressBar under the root carries that id.
      id = com.google.android.exoplayer2.ext.cast.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ProfilePictureViewHolderBinding((ConstraintLayout) rootView, deleteImage,
          profilePictureImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
