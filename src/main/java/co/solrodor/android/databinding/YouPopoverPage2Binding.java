/*
 * Holds typed references to five views of the you_popover_page_2 layout, whose root is a
 * ConstraintLayout. Inflating through either inflate method and binding an existing tree both
 * finish in bind. bind resolves each view by id before the private constructor stores them in
 * final fields, and throws if any required view is absent.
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

public final class YouPopoverPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id bottomSheetDescription, so a change to that id in the layout
   * changes this lookup.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView pencilDot;

  @NonNull
  public final ImageView profileSettingsIcon;

  @NonNull
  public final TextView title;

  private YouPopoverPage2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull ImageView pencilDot,
      @NonNull ImageView profileSettingsIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.pencilDot = pencilDot;
    this.profileSettingsIcon = profileSettingsIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouPopoverPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouPopoverPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.you_popover_page_2, parent, false);
    // A true flag needs a non-null parent, otherwise parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouPopoverPage2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Views are checked in the order description, image, pencilDot, profileSettingsIcon, title,
    // and the first missing one ends the block.
    missingId: {
      id = R.id.bottomSheetDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pencilDot;
      ImageView pencilDot = rootView.findViewById(id);
      if (pencilDot == null) {
        break missingId;
      }

      id = R.id.profileSettingsIcon;
      ImageView profileSettingsIcon = rootView.findViewById(id);
      if (profileSettingsIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all five lookups returned a view; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new YouPopoverPage2Binding((ConstraintLayout) rootView, description, image, pencilDot,
          profileSettingsIcon, title);
    }
    // The resource name replaces the bare integer id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
