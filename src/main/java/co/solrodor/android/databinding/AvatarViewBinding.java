/*
 * Binds the avatar_view layout, whose views go straight into a caller-supplied parent, and exposes
 * its initial text and circular user image. Because the layout brings no root of its own, the
 * parent becomes the binding's root.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

import java.util.Objects;

public final class AvatarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView initial;

  @NonNull
  public final CircleImageView userImage;

  private AvatarViewBinding(@NonNull View rootView, @NonNull TextView initial,
      @NonNull CircleImageView userImage) {
    this.rootView = rootView;
    this.initial = initial;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly into it; a null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so bind then searches parent for
    // initial and user_image.
    inflater.inflate(R.layout.avatar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.initial;
      TextView initial = rootView.findViewById(id);
      if (initial == null) {
        break missingId;
      }

      id = R.id.user_image;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      return new AvatarViewBinding(rootView, initial, userImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
