/*
 * Binds the choose_photo_bottom_sheet layout. inflate builds the view tree, and bind collects six
 * children from it by ID: the camera and gallery images, the cancel image and text, and the two
 * prompt texts. bind checks them in a fixed order and throws on the first one that is absent. A
 * returned binding therefore always holds all six child views together with the ConstraintLayout
 * root.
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

public final class ChoosePhotoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImg;

  @NonNull
  public final ImageView cancelImg;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView choosePhotoTxt;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final TextView takePhotoTxt;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private ChoosePhotoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraImg, @NonNull ImageView cancelImg, @NonNull TextView cancelText,
      @NonNull TextView choosePhotoTxt, @NonNull ImageView galleryImage,
      @NonNull TextView takePhotoTxt) {
    this.rootView = rootView;
    this.cameraImg = cameraImg;
    this.cancelImg = cancelImg;
    this.cancelText = cancelText;
    this.choosePhotoTxt = choosePhotoTxt;
    this.galleryImage = galleryImage;
    this.takePhotoTxt = takePhotoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoosePhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the root by hand keeps the returned root the layout's own
    // ConstraintLayout. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.choose_photo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosePhotoBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order camera_img, cancel_img, cancel_text, choose_photo_txt,
    // gallery_image, take_photo_txt. If cancel_text and gallery_image are both absent, id is left
    // at cancel_text and that name is reported.
    missingId: {
      id = R.id.camera_img;
      ImageView cameraImg = rootView.findViewById(id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.cancel_img;
      ImageView cancelImg = rootView.findViewById(id);
      if (cancelImg == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.choose_photo_txt;
      TextView choosePhotoTxt = rootView.findViewById(id);
      if (choosePhotoTxt == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      ImageView galleryImage = rootView.findViewById(id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.take_photo_txt;
      TextView takePhotoTxt = rootView.findViewById(id);
      if (takePhotoTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout, and it
      // runs only after all six lookups succeed.
      return new ChoosePhotoBottomSheetBinding((ConstraintLayout) rootView, cameraImg, cancelImg,
          cancelText, choosePhotoTxt, galleryImage, takePhotoTxt);
    }
    // Converts the ID of the failed lookup into its full resource name, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
