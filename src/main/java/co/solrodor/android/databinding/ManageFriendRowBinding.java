/*
 * Binds the manage_friend_row layout. It exposes an avatar, username and location texts, accept,
 * deny and options icons, a result icon and message, a separator, two ConstraintLayout Group
 * helpers and a Barrier. bind looks up all twelve children by id in field order and builds the
 * binding only if none is missing. The private constructor stores them unchanged. The groups and
 * the barrier are found by id like any other view, so a layout without them fails to bind, just as
 * one missing a text would.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.AvatarView;

public final class ManageFriendRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final AvatarView avatarView;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references in the
   * layout, so controlGroup and resultGroup can show or hide several views at once.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final ImageView deny;

  /**
   * A ConstraintLayout Barrier, whose position follows the views it references in the layout
   * rather than its own size.
   */
  @NonNull
  public final Barrier endWidgets;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView options;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMessage;

  /**
   * Typed as a plain View, so a view of any class with id separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView username;

  private ManageFriendRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView accept,
      @NonNull AvatarView avatarView, @NonNull Group controlGroup, @NonNull ImageView deny,
      @NonNull Barrier endWidgets, @NonNull TextView location, @NonNull ImageView options,
      @NonNull Group resultGroup, @NonNull ImageView resultIcon,
      @NonNull TextView resultMessage, @NonNull View separator, @NonNull TextView username) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatarView = avatarView;
    this.controlGroup = controlGroup;
    this.deny = deny;
    this.endWidgets = endWidgets;
    this.location = location;
    this.options = options;
    this.resultGroup = resultGroup;
    this.resultIcon = resultIcon;
    this.resultMessage = resultMessage;
    this.separator = separator;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageFriendRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageFriendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.manage_friend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageFriendRowBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accept;
      ImageView accept = rootView.findViewById(R.id.accept);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatarView;
      // The target type comes from the AvatarView variable, so a view with this id of another
      // class throws ClassCastException here instead of breaking out.
      AvatarView avatarView = rootView.findViewById(R.id.avatarView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.controlGroup;
      Group controlGroup = rootView.findViewById(R.id.controlGroup);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.deny;
      ImageView deny = rootView.findViewById(R.id.deny);
      if (deny == null) {
        break missingId;
      }

      id = R.id.endWidgets;
      Barrier endWidgets = rootView.findViewById(R.id.endWidgets);
      if (endWidgets == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = rootView.findViewById(R.id.options);
      if (options == null) {
        break missingId;
      }

      id = R.id.resultGroup;
      Group resultGroup = rootView.findViewById(R.id.resultGroup);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = rootView.findViewById(R.id.resultIcon);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultMessage;
      TextView resultMessage = rootView.findViewById(R.id.resultMessage);
      if (resultMessage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      // All twelve checks have passed by now. Several arguments share a type (four ImageViews,
      // three TextViews and two Groups), so the compiler would accept them in the wrong order; the
      // order must match the constructor's.
      return new ManageFriendRowBinding((ConstraintLayout) rootView, accept, avatarView,
          controlGroup, deny, endWidgets, location, options, resultGroup, resultIcon, resultMessage,
          separator, username);
    }
    // If both deny and username are missing, the message names deny, the earlier of the two in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
