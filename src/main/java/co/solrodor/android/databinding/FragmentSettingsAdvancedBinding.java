/*
 * Binds the advanced-settings layout: a CoordinatorLayout root holding a ConstraintLayout bottom
 * sheet and two buttons. inflate hands the inflated root to bind. bind looks up the three children
 * by id and constructs the instance. Nothing else is stored.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentSettingsAdvancedBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind, so the layout's root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the sheets in some other bindings, this one is a child found by id, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout advancedSettingsBottomSheet;

  @NonNull
  public final Button devbox;

  @NonNull
  public final Button info;

  private FragmentSettingsAdvancedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout advancedSettingsBottomSheet, @NonNull Button devbox,
      @NonNull Button info) {
    this.rootView = rootView;
    this.advancedSettingsBottomSheet = advancedSettingsBottomSheet;
    this.devbox = devbox;
    this.info = info;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind receives it directly. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAdvancedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Three lookups run in order. For example, with advanced_settings_bottom_sheet present but
    // devbox absent, id holds R.id.devbox when the block is left, and the exception names it.
    missingId: {
      id = R.id.advanced_settings_bottom_sheet;
      ConstraintLayout advancedSettingsBottomSheet = rootView.findViewById(id);
      if (advancedSettingsBottomSheet == null) {
        break missingId;
      }

      id = R.id.devbox;
      Button devbox = rootView.findViewById(id);
      if (devbox == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      return new FragmentSettingsAdvancedBinding((CoordinatorLayout) rootView,
          advancedSettingsBottomSheet, devbox, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
