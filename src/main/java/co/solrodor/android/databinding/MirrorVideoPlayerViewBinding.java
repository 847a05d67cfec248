/*
 * Binds the mirror_video_player_view layout: a check mark, a device icon, a device name and a
 * content container. bind looks up three children by id, while content is the root itself, so
 * content and getRoot refer to the same ConstraintLayout. The binding is created only after all
 * lookups succeed, and it then holds those references unchanged.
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

public final class MirrorVideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkMark;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  private MirrorVideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkMark, @NonNull ConstraintLayout content,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.content = content;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorVideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.mirror_video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorVideoPlayerViewBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_mark;
      ImageView checkMark = rootView.findViewById(R.id.check_mark);
      if (checkMark == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so it never triggers the missing-id path, and id
      // still holds check_mark here. A root that is not a ConstraintLayout throws
      // ClassCastException instead.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(R.id.device_icon);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(R.id.device_name);
      if (deviceName == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for content, giving two references to
      // one view.
      return new MirrorVideoPlayerViewBinding((ConstraintLayout) rootView, checkMark, content,
          deviceIcon, deviceName);
    }
    // Only check_mark, device_icon or device_name can be reported, because content has no recorded
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
