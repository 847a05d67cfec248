/*
 * Binds the settings_hrm_row layout: a disconnect button, a custom header, an info text and a
 * key-value name row, all inside a ConstraintLayout root. Inflation passes the root to bind, which
 * resolves the four children in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class SettingsHrmRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button hrmDisconnectedButton;

  public final DefaultSettingsHeader hrmHeader;

  public final TextView hrmInfo;

  public final KeyValueRow hrmNameRow;

  private SettingsHrmRowBinding(ConstraintLayout rootView, Button hrmDisconnectedButton,
      DefaultSettingsHeader hrmHeader, TextView hrmInfo, KeyValueRow hrmNameRow) {
    this.rootView = rootView;
    this.hrmDisconnectedButton = hrmDisconnectedButton;
    this.hrmHeader = hrmHeader;
    this.hrmInfo = hrmInfo;
    this.hrmNameRow = hrmNameRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsHrmRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsHrmRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the root's layout_ attributes become layout params. attachToRoot is
    // false so that the add below runs at most once, and only on request.
    View root = inflater.inflate(R.layout.settings_hrm_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsHrmRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.hrmDisconnectedButton;
      Button hrmDisconnectedButton = rootView.findViewById(id);
      if (hrmDisconnectedButton == null) {
        break missingId;
      }

      id = R.id.hrmHeader;
      DefaultSettingsHeader hrmHeader = rootView.findViewById(id);
      if (hrmHeader == null) {
        break missingId;
      }

      id = R.id.hrmInfo;
      TextView hrmInfo = rootView.findViewById(id);
      if (hrmInfo == null) {
        break missingId;
      }

      id = R.id.hrmNameRow;
      KeyValueRow hrmNameRow = rootView.findViewById(id);
      if (hrmNameRow == null) {
        break missingId;
      }

      return new SettingsHrmRowBinding((ConstraintLayout) rootView, hrmDisconnectedButton, hrmHeader,
          hrmInfo, hrmNameRow);
    }
    // Example: if hrmHeader and hrmInfo were both absent, the lookups stop at hrmHeader because it
    // is checked second, and only that name reaches the message. hrmInfo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
