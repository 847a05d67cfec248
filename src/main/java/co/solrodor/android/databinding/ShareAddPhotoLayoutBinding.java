/*
 * Binds the share_add_photo_layout layout: a button, an image view and a completion text, with the
 * root kept as a plain View. bind finds the three children by id and stores the root a second time
 * as cardView. It then builds the binding or throws naming the first id not found. No cast is
 * applied to the root, so any view type works as long as its children are present.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ShareAddPhotoLayoutBinding implements ViewBinding {
  private final View rootView;

  public final Button addPhotoButton;

  /**
   * This is the same object as rootView; bind assigns it from the root, not from an id lookup.
   */
  public final View cardView;

  public final ImageView imageView;

  public final TextView workoutCompleteText;

  private ShareAddPhotoLayoutBinding(View rootView, Button addPhotoButton, View cardView,
      ImageView imageView, TextView workoutCompleteText) {
    this.rootView = rootView;
    this.addPhotoButton = addPhotoButton;
    this.cardView = cardView;
    this.imageView = imageView;
    this.workoutCompleteText = workoutCompleteText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShareAddPhotoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareAddPhotoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_add_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareAddPhotoLayoutBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addPhotoButton;
      Button addPhotoButton = rootView.findViewById(id);
      if (addPhotoButton == null) {
        break missingId;
      }

      // cardView takes the root directly, so it can never be null and needs no id check between
      // the button and image lookups.
      View cardView = rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.workoutCompleteText;
      TextView workoutCompleteText = rootView.findViewById(id);
      if (workoutCompleteText == null) {
        break missingId;
      }

      return new ShareAddPhotoLayoutBinding(rootView, addPhotoButton, cardView, imageView,
          workoutCompleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
