/*
 * Binds the settings_mirror_row layout: a disconnect button and text, a custom header, and two
 * key-value rows for the mirror name and the wifi name, under a ConstraintLayout root. inflate
 * turns the layout into views and passes the root to bind. bind checks the five children in
 * declaration order and constructs the binding only when all are present; otherwise it throws
 * naming the first missing id. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueRow;
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsMirrorRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button mirrorDisconnectedButton;

  public final TextView mirrorDisconnectedText;

  public final DefaultSettingsHeader mirrorHeader;

  public final KeyValueRow mirrorNameRow;

  /**
   * wifiNameRow and mirrorNameRow share a type, so only their ids tell them apart, and bind would
   * not notice if the two ids were swapped in the layout.
   */
  public final KeyValueRow wifiNameRow;

  private SettingsMirrorRowBinding(ConstraintLayout rootView, Button mirrorDisconnectedButton,
      TextView mirrorDisconnectedText, DefaultSettingsHeader mirrorHeader, KeyValueRow mirrorNameRow,
      KeyValueRow wifiNameRow) {
    this.rootView = rootView;
    this.mirrorDisconnectedButton = mirrorDisconnectedButton;
    this.mirrorDisconnectedText = mirrorDisconnectedText;
    this.mirrorHeader = mirrorHeader;
    this.mirrorNameRow = mirrorNameRow;
    this.wifiNameRow = wifiNameRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsMirrorRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsMirrorRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_mirror_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsMirrorRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mirrorDisconnectedButton;
      Button mirrorDisconnectedButton = rootView.findViewById(id);
      if (mirrorDisconnectedButton == null) {
        break missingId;
      }

      id = R.id.mirrorDisconnectedText;
      TextView mirrorDisconnectedText = rootView.findViewById(id);
      if (mirrorDisconnectedText == null) {
        break missingId;
      }

      id = R.id.mirrorHeader;
      DefaultSettingsHeader mirrorHeader = rootView.findViewById(id);
      if (mirrorHeader == null) {
        break missingId;
      }

      id = R.id.mirrorNameRow;
      KeyValueRow mirrorNameRow = rootView.findViewById(id);
      if (mirrorNameRow == null) {
        break missingId;
      }

      id = R.id.wifiNameRow;
      KeyValueRow wifiNameRow = rootView.findViewById(id);
      if (wifiNameRow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all five lookups. It fails with ClassCastException
      // only for a root of another type that still has every child.
      return new SettingsMirrorRowBinding((ConstraintLayout) rootView, mirrorDisconnectedButton,
          mirrorDisconnectedText, mirrorHeader, mirrorNameRow, wifiNameRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
