/*
 * Inflates or wraps settings_advanced_row: a ConstraintLayout root holding one
 * DefaultSettingsHeader. inflate builds the tree and calls bind, which finds that header once by
 * id and keeps it in a public final field. If the header is not found, bind throws a
 * NullPointerException naming the id.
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
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsAdvancedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the resource id settings_default_row; the field name is that id in camel case.
   */
  @NonNull
  public final DefaultSettingsHeader settingsDefaultRow;

  private SettingsAdvancedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSettingsHeader settingsDefaultRow) {
    this.rootView = rootView;
    this.settingsDefaultRow = settingsDefaultRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAdvancedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdvancedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_advanced_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAdvancedRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.settings_default_row;
      DefaultSettingsHeader settingsDefaultRow = rootView.findViewById(id);
      if (settingsDefaultRow == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing header is reported before a root of another
      // type fails with ClassCastException.
      return new SettingsAdvancedRowBinding((ConstraintLayout) rootView, settingsDefaultRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
