/*
 * Inflates or wraps settings_contact_row: a ConstraintLayout root with a help Button and a
 * TextView for the version number. inflate builds the tree and calls bind. bind finds both
 * children by id once, help first, and stores them in public final fields. The first lookup that
 * fails makes bind throw a NullPointerException naming that id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class SettingsContactRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button help;

  /**
   * Found through the resource id version_number; the field name is that id in camel case.
   */
  @NonNull
  public final TextView versionNumber;

  private SettingsContactRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button help,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.help = help;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.settings_contact_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsContactRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.help;
      Button help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.version_number;
      TextView versionNumber = rootView.findViewById(id);
      if (versionNumber == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new SettingsContactRowBinding((ConstraintLayout) rootView, help, versionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
