/*
 * Inflates or wraps the session_friends_layout view tree and keeps typed references to its
 * ConstraintLayout root, the friends RecyclerView, the title TextView and the see-all Button. Both
 * inflate overloads end in bind, which looks up each child by id once; after that, callers reach
 * the views through the public final fields without further lookups. bind expects the root itself
 * to be a ConstraintLayout. It throws a NullPointerException naming the first id that findViewById
 * could not locate, so it never returns a partly filled binding.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class SessionFriendsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout friends;

  @NonNull
  public final RecyclerView friendsList;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final Button seeAllFriends;

  private SessionFriendsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout friends, @NonNull RecyclerView friendsList,
      @NonNull TextView friendsTitle, @NonNull Button seeAllFriends) {
    this.rootView = rootView;
    this.friends = friends;
    this.friendsList = friendsList;
    this.friendsTitle = friendsTitle;
    this.seeAllFriends = seeAllFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root gets the parent's layout params;
    // adding it to the parent is left to the explicit addView below.
    View root = inflater.inflate(R.layout.session_friends_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionFriendsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order friendsList, friendsTitle, seeAllFriends. id always holds the last
    // one tried, so the message below names the first view not found.
    missingId: {
      ConstraintLayout friends = (ConstraintLayout) rootView;

      id = R.id.friendsList;
      RecyclerView friendsList = rootView.findViewById(id);
      if (friendsList == null) {
        break missingId;
      }

      id = R.id.friendsTitle;
      TextView friendsTitle = rootView.findViewById(id);
      if (friendsTitle == null) {
        break missingId;
      }

      id = R.id.seeAllFriends;
      Button seeAllFriends = rootView.findViewById(id);
      if (seeAllFriends == null) {
        break missingId;
      }

      return new SessionFriendsLayoutBinding((ConstraintLayout) rootView, friends, friendsList,
          friendsTitle, seeAllFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
