/*
 * Binds the username_changed_popover layout and gives typed access to its two buttons, an image
 * and three text views under a ConstraintLayout root. inflate creates the hierarchy, and bind
 * resolves six ids in a fixed order. The first id that cannot be found ends the lookup and is
 * reported by name in a NullPointerException, so a binding is built only when all six views exist.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class UsernameChangedPopoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeItBtn;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button looksGoodBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usernameTextView;

  private UsernameChangedPopoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeItBtn, @NonNull TextView descriptionTextView,
      @NonNull ImageView image, @NonNull Button looksGoodBtn, @NonNull TextView title,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.changeItBtn = changeItBtn;
    this.descriptionTextView = descriptionTextView;
    this.image = image;
    this.looksGoodBtn = looksGoodBtn;
    this.title = title;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsernameChangedPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsernameChangedPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root. Attaching happens by hand below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.username_changed_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsernameChangedPopoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field declaration order, and id is set before each search so that the failure
    // branch below can report which one failed.
    missingId: {
      id = R.id.change_it_btn;
      Button changeItBtn = rootView.findViewById(id);
      if (changeItBtn == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.looks_good_btn;
      Button looksGoodBtn = rootView.findViewById(id);
      if (looksGoodBtn == null) {
        break missingId;
      }

      // The title id is taken from the com.mukesh library's R class, not the app's.
      id = com.mukesh.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = rootView.findViewById(id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Only this line leaves the block normally, and its cast requires the root to be a
      // ConstraintLayout.
      return new UsernameChangedPopoverBinding((ConstraintLayout) rootView, changeItBtn,
          descriptionTextView, image, looksGoodBtn, title, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
