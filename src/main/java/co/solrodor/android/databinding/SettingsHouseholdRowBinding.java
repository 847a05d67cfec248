/*
 * Binds the settings_household_row layout, a custom header view and a key-value row view under a
 * ConstraintLayout root. inflate builds the view tree and bind resolves both children by id,
 * returning fields typed as the project's own view classes. The binding keeps no state beyond
 * these references, all assigned once in the private constructor that only bind calls.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueRow;
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsHouseholdRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DefaultSettingsHeader householdHeader;

  public final KeyValueRow householdMembersRow;

  private SettingsHouseholdRowBinding(ConstraintLayout rootView,
      DefaultSettingsHeader householdHeader, KeyValueRow householdMembersRow) {
    this.rootView = rootView;
    this.householdHeader = householdHeader;
    this.householdMembersRow = householdMembersRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsHouseholdRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsHouseholdRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_household_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsHouseholdRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.householdHeader;
      // findViewById casts its result to the declared type. A view with this id that is not a
      // DefaultSettingsHeader therefore fails here with ClassCastException rather than taking the
      // missing-view path.
      DefaultSettingsHeader householdHeader = rootView.findViewById(id);
      if (householdHeader == null) {
        break missingId;
      }

      id = R.id.householdMembersRow;
      KeyValueRow householdMembersRow = rootView.findViewById(id);
      if (householdMembersRow == null) {
        break missingId;
      }

      return new SettingsHouseholdRowBinding((ConstraintLayout) rootView, householdHeader,
          householdMembersRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
