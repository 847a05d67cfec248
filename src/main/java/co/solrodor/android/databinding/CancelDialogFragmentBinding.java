/*
 * Binds cancel_dialog_fragment, a ScrollView dialog body with an image, a title, a message and
 * positive and negative actions shown as text views. bind resolves message, modal_image,
 * neg_button, pos_button and title in that order. It builds the binding only when all five are
 * present.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class CancelDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView modalImage;

  /**
   * The actions are TextViews rather than Buttons, so callers attach click handling to text views.
   */
  @NonNull
  public final TextView negButton;

  @NonNull
  public final TextView posButton;

  @NonNull
  public final TextView title;

  private CancelDialogFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView message,
      @NonNull ImageView modalImage, @NonNull TextView negButton, @NonNull TextView posButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.modalImage = modalImage;
    this.negButton = negButton;
    this.posButton = posButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cancel_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message and title IDs come from the com.mukesh R class, while the image and action IDs
      // come from the app's R; each lookup uses whatever value its field holds.
      id = com.mukesh.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.modal_image;
      ImageView modalImage = rootView.findViewById(id);
      if (modalImage == null) {
        break missingId;
      }

      id = R.id.neg_button;
      TextView negButton = rootView.findViewById(id);
      if (negButton == null) {
        break missingId;
      }

      id = R.id.pos_button;
      TextView posButton = rootView.findViewById(id);
      if (posButton == null) {
        break missingId;
      }

      id = com.mukesh.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all five lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-ID error.
      return new CancelDialogFragmentBinding((ScrollView) rootView, message, modalImage, negButton,
          posButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
