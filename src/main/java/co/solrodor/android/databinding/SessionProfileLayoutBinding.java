/*
 * Inflates or wraps session_profile_layout: a ConstraintLayout root with one ProfileView child.
 * inflate builds the tree and passes it to bind, which finds profileView by id once and stores it
 * for callers. If the child is missing, bind throws a NullPointerException naming its id; a root
 * of another type fails at the ConstraintLayout cast.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.ProfileView;

public final class SessionProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileView profileView;

  private SessionProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileView profileView) {
    this.rootView = rootView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout params. Adding the
    // root to parent is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.session_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionProfileLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.profileView;
      ProfileView profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a missing profileView is reported
      // before a wrong root type.
      return new SessionProfileLayoutBinding((ConstraintLayout) rootView, profileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
