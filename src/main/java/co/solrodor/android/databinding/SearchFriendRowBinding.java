/*
 * Turns an inflated search_friend_row view tree into final typed fields: an AvatarView, a
 * StatusButton, two TextViews and a separator View under a ConstraintLayout root. inflate builds
 * the views and hands the root to bind. bind finds the five children by ID and throws with the
 * resource name of the first one absent. The private constructor runs only after every lookup
 * succeeds.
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
import co.solrodor.android.shared.AvatarView;
import co.solrodor.android.shared.StatusButton;

/**
 * Binds search_friend_row, which includes the AvatarView and StatusButton widgets from
 * co.solrodor.android.shared.
 */
public final class SearchFriendRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView location;

  /**
   * Typed as plain View, so it is found by ID like the others but offers only View methods.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final StatusButton statusButton;

  @NonNull
  public final TextView username;

  private SearchFriendRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView location, @NonNull View separator,
      @NonNull StatusButton statusButton, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.location = location;
    this.separator = separator;
    this.statusButton = statusButton;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFriendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFriendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the row's own ConstraintLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.search_friend_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFriendRowBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so after a break it names the child that was not found.
    int id;
    // A break skips the return and reaches the exception. For example, if statusButton is absent,
    // avatarView, location and separator are found, id holds R.id.statusButton, and username is
    // never searched for.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(R.id.avatarView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusButton;
      StatusButton statusButton = rootView.findViewById(R.id.statusButton);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of the
      // wrong type raises ClassCastException rather than the missing-view error.
      return new SearchFriendRowBinding((ConstraintLayout) rootView, avatarView, location,
          separator, statusButton, username);
    }
    // getResourceName gives the readable resource name for the failing ID, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
