/*
 * Binds fragment_camera, a ConstraintLayout whose root also serves as cameraBottomSheet and which
 * holds one KeyValueButtonRow. inflate reads the layout and calls bind. bind casts the root, looks
 * up cameraOnRow by id, and throws a NullPointerException naming it if it is absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueButtonRow;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout cameraBottomSheet;

  @NonNull
  public final KeyValueButtonRow cameraOnRow;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraBottomSheet, @NonNull KeyValueButtonRow cameraOnRow) {
    this.rootView = rootView;
    this.cameraBottomSheet = cameraBottomSheet;
    this.cameraOnRow = cameraOnRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only shapes LayoutParams; attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast happens before the only lookup, so a root of the wrong type throws
      // ClassCastException and the missing-id path is never reached.
      ConstraintLayout camera_bottom_sheet = (ConstraintLayout) rootView;

      id = R.id.cameraOnRow;
      KeyValueButtonRow cameraOnRow = rootView.findViewById(R.id.cameraOnRow);
      if (cameraOnRow == null) {
        break missingId;
      }

      return new FragmentCameraBinding((ConstraintLayout) rootView, camera_bottom_sheet,
          cameraOnRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
