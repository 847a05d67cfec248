/*
 * Binds the friend_avatar layout: a ConstraintLayout root holding an AvatarView and a username
 * TextView. bind looks up the avatar first and then the username, and throws a
 * NullPointerException carrying the resource name of whichever id was not found. The inflate
 * overloads only inflate the layout and call bind.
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

public final class FriendAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView username;

  private FriendAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.friend_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the error: when both views are missing, the message names the
      // avatar's id, because id still holds it when the block is left.
      id = 2131361961;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView != null) {
        id = 2131363458;
        TextView username = rootView.findViewById(id);
        if (username != null) {
          // The root is cast only after both lookups succeed, so a root that is not a
          // ConstraintLayout throws ClassCastException here.
          return new FriendAvatarBinding((ConstraintLayout) rootView, avatarView, username);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
