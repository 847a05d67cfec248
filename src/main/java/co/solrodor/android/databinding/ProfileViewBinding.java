/*
 * Wraps the profile_view layout and exposes fifteen of its views (avatar, counters, labels,
 * settings icon, a Group and nested containers) as typed fields. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing tree to bind. Bind looks up each view
 * by id in a fixed order and either builds the binding or throws on the first id it cannot find.
 * The private constructor means every instance comes from bind, so callers can rely on all fields
 * being non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.AvatarView;

public final class ProfileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CTAContainer;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView friendRequests;

  @NonNull
  public final TextView friendsTitle;

  @NonNull
  public final Group gearGroup;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView numberOfFriends;

  @NonNull
  public final TextView numberOfFriendsLabel;

  @NonNull
  public final TextView numberOfSessions;

  @NonNull
  public final TextView numberOfSessionsLabel;

  @NonNull
  public final ImageView profileSettingsBackground;

  @NonNull
  public final ImageView profileSettingsIcon;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView username;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ProfileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CTAContainer, @NonNull AvatarView avatarView,
      @NonNull ImageView checkImage, @NonNull TextView friendRequests,
      @NonNull TextView friendsTitle, @NonNull Group gearGroup, @NonNull TextView location,
      @NonNull TextView numberOfFriends, @NonNull TextView numberOfFriendsLabel,
      @NonNull TextView numberOfSessions, @NonNull TextView numberOfSessionsLabel,
      @NonNull ImageView profileSettingsBackground, @NonNull ImageView profileSettingsIcon,
      @NonNull ConstraintLayout topView, @NonNull TextView username) {
    this.rootView = rootView;
    this.CTAContainer = CTAContainer;
    this.avatarView = avatarView;
    this.checkImage = checkImage;
    this.friendRequests = friendRequests;
    this.friendsTitle = friendsTitle;
    this.gearGroup = gearGroup;
    this.location = location;
    this.numberOfFriends = numberOfFriends;
    this.numberOfFriendsLabel = numberOfFriendsLabel;
    this.numberOfSessions = numberOfSessions;
    this.numberOfSessionsLabel = numberOfSessionsLabel;
    this.profileSettingsBackground = profileSettingsBackground;
    this.profileSettingsIcon = profileSettingsIcon;
    this.topView = topView;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. If a parent is given, it still supplies layout params,
    // and the addView below does the attaching. Calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this labeled block and the single id variable. Example: if both checkImage
    // and username are absent, the search stops at checkImage, so the message names only
    // checkImage. The username problem shows up only after checkImage is restored.
    missingId: {
      id = R.id.CTAContainer;
      ConstraintLayout CTAContainer = rootView.findViewById(id);
      if (CTAContainer == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // findViewById infers the target type from the assignment. A view that carries this id but
      // is not an AvatarView throws ClassCastException rather than taking the missing-id path.
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.checkImage;
      ImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.friendRequests;
      TextView friendRequests = rootView.findViewById(id);
      if (friendRequests == null) {
        break missingId;
      }

      id = R.id.friendsTitle;
      TextView friendsTitle = rootView.findViewById(id);
      if (friendsTitle == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, but it is a View with its own id, so it is found the
      // same way as the other children.
      id = R.id.gearGroup;
      Group gearGroup = rootView.findViewById(id);
      if (gearGroup == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.numberOfFriends;
      TextView numberOfFriends = rootView.findViewById(id);
      if (numberOfFriends == null) {
        break missingId;
      }

      id = R.id.numberOfFriendsLabel;
      TextView numberOfFriendsLabel = rootView.findViewById(id);
      if (numberOfFriendsLabel == null) {
        break missingId;
      }

      id = R.id.numberOfSessions;
      TextView numberOfSessions = rootView.findViewById(id);
      if (numberOfSessions == null) {
        break missingId;
      }

      id = R.id.numberOfSessionsLabel;
      TextView numberOfSessionsLabel = rootView.findViewById(id);
      if (numberOfSessionsLabel == null) {
        break missingId;
      }

      id = R.id.profileSettingsBackground;
      ImageView profileSettingsBackground = rootView.findViewById(id);
      if (profileSettingsBackground == null) {
        break missingId;
      }

      id = R.id.profileSettingsIcon;
      ImageView profileSettingsIcon = rootView.findViewById(id);
      if (profileSettingsIcon == null) {
        break missingId;
      }

      // Unlike the root, topView is located by id, so it must carry R.id.topView somewhere in this
      // tree.
      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups pass. A root of another type throws
      // ClassCastException here, not the missing-id exception.
      return new ProfileViewBinding((ConstraintLayout) rootView, CTAContainer, avatarView,
          checkImage, friendRequests, friendsTitle, gearGroup, location, numberOfFriends,
          numberOfFriendsLabel, numberOfSessions, numberOfSessionsLabel, profileSettingsBackground,
          profileSettingsIcon, topView, username);
    }
    // id always comes from R.id, so this yields a name of the form "package:id/entry". The message
    // then reads like "Missing required view with ID: co.solrodor.android:id/username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
