/*
 * Binds the fragment_friends_row layout, a ConstraintLayout holding a list, a title and a see-all
 * button, to typed fields. Either inflate path builds the tree and passes its root to bind, which
 * finds each child by id and throws a NullPointerException naming the first id missing.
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

public final class FragmentFriendsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendsRow;

  /**
   * Holds the same object as the private root, since bind assigns the root view itself rather than
   * a child.
   */
  @NonNull
  public final ConstraintLayout friendsRowRoot;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final Button seeAllFriends;

  private FragmentFriendsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView friendsRow, @NonNull ConstraintLayout friendsRowRoot,
      @NonNull TextView friendsTitle, @NonNull Button seeAllFriends) {
    this.rootView = rootView;
    this.friendsRow = friendsRow;
    this.friendsRowRoot = friendsRowRoot;
    this.friendsTitle = friendsTitle;
    this.seeAllFriends = seeAllFriends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so with true the parent must be
    // non-null; with false the parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_friends_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup records its id and breaks out; if friendsTitle and seeAllFriends are both
    // absent, the message names friendsTitle because it is checked first.
    missingId: {
      RecyclerView friendsRow = rootView.findViewById(R.id.friendsRow);
      if (friendsRow == null) {
        id = R.id.friendsRow;
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout friendsRowRoot = (ConstraintLayout) rootView;

      TextView friendsTitle = rootView.findViewById(R.id.friendsTitle);
      if (friendsTitle == null) {
        id = R.id.friendsTitle;
        break missingId;
      }

      Button seeAllFriends = rootView.findViewById(R.id.seeAllFriends);
      if (seeAllFriends == null) {
        id = R.id.seeAllFriends;
        break missingId;
      }

      return new FragmentFriendsRowBinding((ConstraintLayout) rootView, friendsRow, friendsRowRoot,
          friendsTitle, seeAllFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
