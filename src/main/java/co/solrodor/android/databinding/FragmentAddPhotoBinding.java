/*
 * Holds typed references to the add-photo layout: a nested two-button container, the photo upload
 * view, a subtitle, a title and an image view, all inside a CoordinatorLayout root. inflate builds
 * the layout and passes the root to bind, which finds each child in order and throws naming the
 * first missing id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.PhotoUploadView;

public final class FragmentAddPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TwoButtonsContainerBinding buttonsContainer;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final PhotoUploadView photoUploadView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView webpImg;

  private FragmentAddPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TwoButtonsContainerBinding buttonsContainer,
      @NonNull CoordinatorLayout container, @NonNull PhotoUploadView photoUploadView,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView webpImg) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.photoUploadView = photoUploadView;
    this.subtitle = subtitle;
    this.title = title;
    this.webpImg = webpImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching to it. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      View buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The found panel view is passed to its own binding class, so this binding holds that
      // wrapper rather than the raw view.
      TwoButtonsContainerBinding binding_buttonsContainer = TwoButtonsContainerBinding.bind(buttonsContainer);

      // The root is cast directly, with no lookup. A root of another type throws
      // ClassCastException before the remaining lookups run.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.photoUploadView;
      PhotoUploadView photoUploadView = rootView.findViewById(id);
      if (photoUploadView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.mukesh.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webpImg;
      ImageView webpImg = rootView.findViewById(id);
      if (webpImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every constructor argument is non-null.
      return new FragmentAddPhotoBinding((CoordinatorLayout) rootView, binding_buttonsContainer,
          container, photoUploadView, subtitle, title, webpImg);
    }
    // id still holds the id of the failed lookup. If subtitle is missing, buttonsContainer and
    // photoUploadView have passed and the message names subtitle's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
