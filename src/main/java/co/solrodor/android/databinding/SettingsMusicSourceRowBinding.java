/*
 * Binds a music source row made of a key text, a value text, a source icon and a status indicator
 * view. bind resolves each child by id and also records the root itself as keyValueMainView, so
 * that field and getRoot return the same ConstraintLayout. It is used on its own through inflate
 * and as the nested row bound by SettingsMusicRowBinding.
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

public final class SettingsMusicSourceRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView keyTextView;

  /**
   * This is always the same object as rootView, because bind assigns it from the root rather than
   * from a lookup.
   */
  public final ConstraintLayout keyValueMainView;

  public final ImageView sourceIcon;

  public final View statusIndicator;

  public final TextView valueTextView;

  private SettingsMusicSourceRowBinding(ConstraintLayout rootView, TextView keyTextView,
      ConstraintLayout keyValueMainView, ImageView sourceIcon, View statusIndicator,
      TextView valueTextView) {
    this.rootView = rootView;
    this.keyTextView = keyTextView;
    this.keyValueMainView = keyValueMainView;
    this.sourceIcon = sourceIcon;
    this.statusIndicator = statusIndicator;
    this.valueTextView = valueTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsMusicSourceRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsMusicSourceRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_music_source_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsMusicSourceRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.keyTextView;
      TextView keyTextView = rootView.findViewById(id);
      if (keyTextView == null) {
        break missingId;
      }

      // This cast comes after only keyTextView is checked. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before source_icon, statusIndicator and valueTextView
      // are looked up.
      ConstraintLayout keyValueMainView = (ConstraintLayout) rootView;

      id = R.id.source_icon;
      ImageView sourceIcon = rootView.findViewById(id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      // statusIndicator is kept as a plain View, so any view type with this id is accepted.
      View statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      return new SettingsMusicSourceRowBinding((ConstraintLayout) rootView, keyTextView,
          keyValueMainView, sourceIcon, statusIndicator, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
