/*
 * Binds the profile_logout_view_holder layout, whose only required child is the logout button.
 * inflate builds the layout, and bind checks the button id, throwing a NullPointerException with
 * its resource name if it is missing.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProfileLogoutViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button logoutButton;

  private ProfileLogoutViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button logoutButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLogoutViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLogoutViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attaching is done afterwards and only
    // works with a non-null parent.
    View root = inflater.inflate(R.layout.profile_logout_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLogoutViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure here is reported as the logoutButton id.
      id = R.id.logoutButton;
      Button logoutButton = (Button) rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ProfileLogoutViewHolderBinding((ConstraintLayout) rootView, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
