/*
 * Wraps a notification_friend_requests_row tree, exposing its caption text and its two images,
 * caret and icon, under a ConstraintLayout root. The inflate overloads create the row and pass it
 * to bind, which finds the three children by ID or throws for the first one absent. A returned
 * binding therefore holds three non-null child references plus the root.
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
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class NotificationFriendRequestsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final ImageView icon;

  private NotificationFriendRequestsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ImageView caret, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.caption = caption;
    this.caret = caret;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFriendRequestsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFriendRequestsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.notification_friend_requests_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFriendRequestsRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checks run caption, caret, icon; a row lacking both caret and icon reports only caret.
      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new NotificationFriendRequestsRowBinding((ConstraintLayout) rootView, caption, caret,
          icon);
    }
    // The message carries the resource name of the ID in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
