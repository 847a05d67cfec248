/*
 * Binds the settings_default_row layout, which holds an icon, a divider and a title text, to typed
 * fields. Both inflate overloads pass the inflated root to bind. bind looks up each child by id
 * under that root and builds the binding only when all three exist. Otherwise it throws, naming
 * the first id it could not find.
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

public final class SettingsDefaultRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView disconnectionIcon;

  public final View divider;

  public final TextView titleTxt;

  private SettingsDefaultRowBinding(ConstraintLayout rootView, ImageView disconnectionIcon,
      View divider, TextView titleTxt) {
    this.rootView = rootView;
    this.disconnectionIcon = disconnectionIcon;
    this.divider = divider;
    this.titleTxt = titleTxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsDefaultRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsDefaultRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root without
    // adding it. The add happens separately and only when asked, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.settings_default_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsDefaultRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.disconnection_icon;
      ImageView disconnectionIcon = rootView.findViewById(id);
      if (disconnectionIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new SettingsDefaultRowBinding((ConstraintLayout) rootView, disconnectionIcon, divider,
          titleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
