/*
 * Binds a row_friend_reaction layout, a ConstraintLayout row holding two CircleImageView images
 * and three TextViews, into final typed fields. inflate builds the view tree and passes it to
 * bind. bind resolves the five children by ID and throws a NullPointerException carrying the
 * resource name of the first one missing. The fields are set once in the private constructor and
 * are not reassigned.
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

import com.github.abdularis.civ.CircleImageView;

public final class RowFriendReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView rfAvatar;

  @NonNull
  public final CircleImageView rfEmoji;

  @NonNull
  public final TextView rfInitial;

  @NonNull
  public final TextView rfLocation;

  @NonNull
  public final TextView rfUsername;

  private RowFriendReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView rfAvatar, @NonNull CircleImageView rfEmoji,
      @NonNull TextView rfInitial, @NonNull TextView rfLocation, @NonNull TextView rfUsername) {
    this.rootView = rootView;
    this.rfAvatar = rfAvatar;
    this.rfEmoji = rfEmoji;
    this.rfInitial = rfInitial;
    this.rfLocation = rfLocation;
    this.rfUsername = rfUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFriendReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFriendReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row's own root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.row_friend_reaction, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFriendReactionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the missing child.
    int id;
    // The first null result breaks out to the exception. For example, if rf_emoji is absent,
    // rf_avatar is found, id holds R.id.rf_emoji, and the three later lookups never run.
    missingId: {
      id = R.id.rf_avatar;
      CircleImageView rfAvatar = rootView.findViewById(R.id.rf_avatar);
      if (rfAvatar == null) {
        break missingId;
      }

      id = R.id.rf_emoji;
      CircleImageView rfEmoji = rootView.findViewById(R.id.rf_emoji);
      if (rfEmoji == null) {
        break missingId;
      }

      id = R.id.rf_initial;
      TextView rfInitial = rootView.findViewById(R.id.rf_initial);
      if (rfInitial == null) {
        break missingId;
      }

      id = R.id.rf_location;
      TextView rfLocation = rootView.findViewById(R.id.rf_location);
      if (rfLocation == null) {
        break missingId;
      }

      id = R.id.rf_username;
      TextView rfUsername = rootView.findViewById(R.id.rf_username);
      if (rfUsername == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new RowFriendReactionBinding((ConstraintLayout) rootView, rfAvatar, rfEmoji, rfInitial,
          rfLocation, rfUsername);
    }
    // Converts the failing ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
