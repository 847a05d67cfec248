/*
 * Binds the mirror_scan_view layout, giving typed access to a check icon, a mirror icon and a
 * mirror name text under a ConstraintLayout root. The inflate overloads produce the root and call
 * bind. bind finds the three children in that order and constructs the binding only when all are
 * present. Otherwise it throws, naming the first missing id.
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

public final class MirrorScanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView mirrorIcon;

  @NonNull
  public final TextView mirrorName;

  private MirrorScanViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView mirrorIcon, @NonNull TextView mirrorName) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.mirrorIcon = mirrorIcon;
    this.mirrorName = mirrorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorScanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorScanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches the root, and only when attachToParent is true; the
    // parent here only shapes layout params.
    View root = inflater.inflate(R.layout.mirror_scan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorScanViewBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.check_icon;
      // Both icons are ImageViews, so the compiler cannot tell check_icon and mirror_icon apart;
      // only the ids keep them straight.
      ImageView checkIcon = rootView.findViewById(R.id.check_icon);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.mirror_icon;
      ImageView mirrorIcon = rootView.findViewById(R.id.mirror_icon);
      if (mirrorIcon == null) {
        break missingId;
      }

      id = R.id.mirror_name;
      TextView mirrorName = rootView.findViewById(R.id.mirror_name);
      if (mirrorName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new MirrorScanViewBinding((ConstraintLayout) rootView, checkIcon, mirrorIcon,
          mirrorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
