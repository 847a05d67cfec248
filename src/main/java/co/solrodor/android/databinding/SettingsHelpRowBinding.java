/*
 * Binds the settings_help_row layout, a chevron image and a title text under a ConstraintLayout
 * root. The inflate overloads inflate the row and hand its root to bind, which finds both children
 * by id and returns the binding or throws naming the first id not found.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class SettingsHelpRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView chevron;

  public final TextView title;

  private SettingsHelpRowBinding(ConstraintLayout rootView, ImageView chevron, TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsHelpRowBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into layout params,
    // and the row comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static SettingsHelpRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_help_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsHelpRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new SettingsHelpRowBinding((ConstraintLayout) rootView, chevron, title);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // The lookup order above decides which id is reported when both are absent: the chevron is
    // reported first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
