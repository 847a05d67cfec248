/*
 * Binds the friends_banner layout. The root ConstraintLayout also serves as
 * inviteFriendsContainer, and three children (subtitle, title and a StatusButton) are looked up by
 * id. bind breaks out of the labeled block as soon as a lookup returns null. The id of that lookup
 * becomes the NullPointerException message, and the remaining lookups are skipped.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.StatusButton;

public final class FriendsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout inviteFriendsContainer;

  @NonNull
  public final TextView inviteFriendsSubtitle;

  @NonNull
  public final TextView inviteFriendsTitle;

  @NonNull
  public final StatusButton statusButton;

  private FriendsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inviteFriendsContainer, @NonNull TextView inviteFriendsSubtitle,
      @NonNull TextView inviteFriendsTitle, @NonNull StatusButton statusButton) {
    this.rootView = rootView;
    this.inviteFriendsContainer = inviteFriendsContainer;
    this.inviteFriendsSubtitle = inviteFriendsSubtitle;
    this.inviteFriendsTitle = inviteFriendsTitle;
    this.statusButton = statusButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friends_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsBannerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing-view check runs.
    ConstraintLayout inviteFriendsContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.inviteFriendsSubtitle;
      TextView inviteFriendsSubtitle = rootView.findViewById(id);
      if (inviteFriendsSubtitle == null) {
        // Leaving the block while id still holds this lookup's id is what lets the code after the
        // block name the missing view.
        break missingId;
      }

      id = R.id.inviteFriendsTitle;
      TextView inviteFriendsTitle = rootView.findViewById(id);
      if (inviteFriendsTitle == null) {
        break missingId;
      }

      id = R.id.statusButton;
      StatusButton statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      return new FriendsBannerBinding((ConstraintLayout) rootView, inviteFriendsContainer,
          inviteFriendsSubtitle, inviteFriendsTitle, statusButton);
    }
    // Only a break reaches this line, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
