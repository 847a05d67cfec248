/*
 * Binds a photo_reminder_bottom_sheet tree of nine children under a ConstraintLayout root: two
 * Buttons, an ImageButton, a PhotoUploadView, an ImageView, three TextViews and a Barrier. inflate
 * creates the views and bind finds each by ID in a fixed order. bind throws for the first missing
 * child, so a returned binding has all nine references set. Callers attach listeners and content
 * through the public fields and place getRoot on screen.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.PhotoUploadView;

public final class PhotoReminderBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPhotoBtn;

  /**
   * A ConstraintLayout helper that lays out against the outer edge of the views it references. It
   * is still a View, so bind finds it by ID like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView dontAskTxt;

  @NonNull
  public final PhotoUploadView photoUploadView;

  @NonNull
  public final Button remindLaterBtn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView webpImg;

  private PhotoReminderBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addPhotoBtn, @NonNull Barrier barrier, @NonNull ImageButton closeBtn,
      @NonNull TextView dontAskTxt, @NonNull PhotoUploadView photoUploadView,
      @NonNull Button remindLaterBtn, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView webpImg) {
    this.rootView = rootView;
    this.addPhotoBtn = addPhotoBtn;
    this.barrier = barrier;
    this.closeBtn = closeBtn;
    this.dontAskTxt = dontAskTxt;
    this.photoUploadView = photoUploadView;
    this.remindLaterBtn = remindLaterBtn;
    this.subtitle = subtitle;
    this.title = title;
    this.webpImg = webpImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoReminderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_reminder_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoReminderBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_photo_btn;
      Button addPhotoBtn = rootView.findViewById(id);
      if (addPhotoBtn == null) {
        break missingId;
      }

      // A Barrier is required like every other child: a layout without it makes bind throw even
      // though it draws nothing.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dont_ask_txt;
      TextView dontAskTxt = rootView.findViewById(id);
      if (dontAskTxt == null) {
        break missingId;
      }

      // Lookup uses the layout's ID, so any subclass of PhotoUploadView under photo_upload_view is
      // accepted, while another type throws ClassCastException.
      id = R.id.photo_upload_view;
      PhotoUploadView photoUploadView = rootView.findViewById(id);
      if (photoUploadView == null) {
        break missingId;
      }

      id = R.id.remind_later_btn;
      Button remindLaterBtn = rootView.findViewById(id);
      if (remindLaterBtn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This ID is camelCase while most IDs here are snake_case; the constant must match the
      // android:id exactly.
      id = R.id.webpImg;
      ImageView webpImg = rootView.findViewById(id);
      if (webpImg == null) {
        break missingId;
      }

      // The nine arguments follow the constructor's order. rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new PhotoReminderBottomSheetBinding((ConstraintLayout) rootView, addPhotoBtn, barrier,
          closeBtn, dontAskTxt, photoUploadView, remindLaterBtn, subtitle, title, webpImg);
    }
    // id holds the ID that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
