/*
 * Binds a status_button layout to a checkmark image, a title text and a container, where the
 * container is the root ConstraintLayout itself rather than a child. bind checks the two looked-up
 * ids in order and throws, naming the first missing one; inflate always routes through bind.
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

public final class StatusButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  /**
   * Refers to the same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TextView title;

  private StatusButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkmark,
      @NonNull ConstraintLayout statusContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.statusContainer = statusContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_button, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(R.id.checkmark);
      if (checkmark == null) {
        break missingId;
      }

      // No id is recorded for this step because it involves no lookup; a root of another type
      // throws ClassCastException here instead.
      ConstraintLayout statusContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new StatusButtonBinding((ConstraintLayout) rootView, checkmark, statusContainer, title);
    }
    // id is R.id.checkmark or R.id.title, whichever check broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
