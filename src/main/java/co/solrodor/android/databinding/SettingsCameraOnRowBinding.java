/*
 * Inflates or wraps settings_camera_on_row: a ConstraintLayout root with a DefaultSettingsHeader
 * and a KeyValueRow. inflate builds the tree and calls bind. bind resolves the header and then the
 * row by id, once each, and stores them in public final fields. If either is missing, it throws a
 * NullPointerException naming that id.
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
import co.solrodor.android.shared.KeyValueRow;
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsCameraOnRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultSettingsHeader cameraOnHeader;

  @NonNull
  public final KeyValueRow cameraOnRow;

  private SettingsCameraOnRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSettingsHeader cameraOnHeader, @NonNull KeyValueRow cameraOnRow) {
    this.rootView = rootView;
    this.cameraOnHeader = cameraOnHeader;
    this.cameraOnRow = cameraOnRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsCameraOnRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsCameraOnRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the root; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.settings_camera_on_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsCameraOnRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // cameraOnHeader is checked before cameraOnRow, and id keeps the one being tried. If only the
    // row is missing, the message names cameraOnRow.
    missingId: {
      id = R.id.cameraOnHeader;
      DefaultSettingsHeader cameraOnHeader = rootView.findViewById(id);
      if (cameraOnHeader == null) {
        break missingId;
      }

      id = R.id.cameraOnRow;
      KeyValueRow cameraOnRow = rootView.findViewById(id);
      if (cameraOnRow == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so lookup failures are reported before a wrong root
      // type fails with ClassCastException.
      return new SettingsCameraOnRowBinding((ConstraintLayout) rootView, cameraOnHeader, cameraOnRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
