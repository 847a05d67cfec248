/*
 * Holds typed references to the activity_booking layout: a container frame, two image buttons, a
 * toolbar and its title. inflate inflates the layout, optionally attaches it to a parent, and
 * calls bind. bind looks up each view by ID in a fixed order, stops at the first absent one, and
 * throws naming it. The root is cast to ConstraintLayout, so the layout's top view must be of that
 * type.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ActivityBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Spelled as its layout ID boooking_container; renaming the field does not change the ID it is
   * bound from.
   */
  @NonNull
  public final FrameLayout boookingContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton closeFlowButton;

  /**
   * A ConstraintLayout found by ID inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout boookingContainer, @NonNull ImageButton closeButton,
      @NonNull ImageButton closeFlowButton, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.boookingContainer = boookingContainer;
    this.closeButton = closeButton;
    this.closeFlowButton = closeFlowButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, letting parent only
    // supply layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported; for example, with both buttons absent, the exception names close_button.
    missingId: {
      id = R.id.boooking_container;
      FrameLayout boookingContainer = rootView.findViewById(id);
      if (boookingContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_flow_button;
      ImageButton closeFlowButton = rootView.findViewById(id);
      if (closeFlowButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing view found after a nested ConstraintLayout cast would fail with a
      // ClassCastException rather than this path, since findViewById casts to the declared type.
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityBookingBinding((ConstraintLayout) rootView, boookingContainer,
          closeButton, closeFlowButton, toolbar, toolbarTitle);
    }
    // id still holds the failed lookup here; getResourceName converts it to a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
