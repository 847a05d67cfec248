/*
 * Binds a notification_view_holder tree: an AvatarView, a CircleImageView, and three TextViews for
 * subtitle, time and title under a ConstraintLayout root. inflate creates the views and bind
 * resolves them by ID, throwing on the first one missing, so every field is non-null. A single
 * instance keeps the looked-up references, so a caller that reuses the same tree reads fields
 * instead of searching the hierarchy again.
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

import com.github.abdularis.civ.CircleImageView;

public final class NotificationViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final CircleImageView emoji;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private NotificationViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull CircleImageView emoji, @NonNull TextView subtitle,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.emoji = emoji;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.notification_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // AvatarView is checked first, so when several children are absent the message names
      // avatarView.
      id = R.id.avatarView;
      AvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.emoji;
      // A view found here that is not a CircleImageView throws ClassCastException on assignment
      // rather than reaching the missing-ID message.
      CircleImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      // IDs such as subtitle and title also appear in other layouts. This does not clash, because
      // findViewById searches only rootView and its descendants.
      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NotificationViewHolderBinding((ConstraintLayout) rootView, avatarView, emoji,
          subtitle, time, title);
    }
    // The numeric ID in id is converted to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
