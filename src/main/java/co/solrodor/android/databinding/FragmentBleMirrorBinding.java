/*
 * Binds the fragment_ble_mirror layout, a ConstraintLayout with buttons, key-value rows, a
 * progress bar, a Group and an included error section. Inflation passes the root to bind. bind
 * takes the root itself as bleSheet, looks up each child by id in a fixed order, and wraps the
 * errorContainer view in its own FragmentErrorBinding before continuing. The first missing child
 * aborts with a NullPointerException naming its resource; otherwise every field is set through the
 * private constructor.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueButtonRow;
import co.solrodor.android.shared.KeyValueRow;

public final class FragmentBleMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout bleSheet;

  @NonNull
  public final Group contentWidgets;

  /**
   * A nested binding rather than a view; bind builds it from the view with id errorContainer, so
   * that subtree's children are resolved by FragmentErrorBinding.bind.
   */
  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final Button factoryResetButton;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final KeyValueRow macAddressRow;

  @NonNull
  public final KeyValueRow networkRow;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final KeyValueButtonRow speedTestRow;

  private FragmentBleMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bleSheet, @NonNull Group contentWidgets,
      @NonNull FragmentErrorBinding errorContainer, @NonNull Button factoryResetButton,
      @NonNull ProgressBar loading, @NonNull KeyValueRow macAddressRow,
      @NonNull KeyValueRow networkRow, @NonNull Button resetButton,
      @NonNull KeyValueButtonRow speedTestRow) {
    this.rootView = rootView;
    this.bleSheet = bleSheet;
    this.contentWidgets = contentWidgets;
    this.errorContainer = errorContainer;
    this.factoryResetButton = factoryResetButton;
    this.loading = loading;
    this.macAddressRow = macAddressRow;
    this.networkRow = networkRow;
    this.resetButton = resetButton;
    this.speedTestRow = speedTestRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only shapes the LayoutParams; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ble_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleMirrorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast comes first and is not tied to an id, so a root of the wrong type fails with
      // ClassCastException before any lookup runs.
      ConstraintLayout ble_sheet = (ConstraintLayout) rootView;

      id = R.id.contentWidgets;
      Group contentWidgets = rootView.findViewById(R.id.contentWidgets);
      if (contentWidgets == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(R.id.errorContainer);
      if (errorContainer == null) {
        break missingId;
      }
      // Runs only after errorContainer is found. Any exception from the nested bind leaves this
      // method directly rather than through the missing-id path, and the later lookups are
      // skipped.
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.factoryResetButton;
      Button factoryResetButton = rootView.findViewById(R.id.factoryResetButton);
      if (factoryResetButton == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.macAddressRow;
      KeyValueRow macAddressRow = rootView.findViewById(R.id.macAddressRow);
      if (macAddressRow == null) {
        break missingId;
      }

      id = R.id.networkRow;
      KeyValueRow networkRow = rootView.findViewById(R.id.networkRow);
      if (networkRow == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = rootView.findViewById(R.id.resetButton);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.speedTestRow;
      KeyValueButtonRow speedTestRow = rootView.findViewById(R.id.speedTestRow);
      if (speedTestRow == null) {
        break missingId;
      }

      return new FragmentBleMirrorBinding((ConstraintLayout) rootView, ble_sheet, contentWidgets,
          binding_errorContainer, factoryResetButton, loading, macAddressRow, networkRow,
          resetButton, speedTestRow);
    }
    // Reached only by a break, with id holding the last id assigned; if loading is missing, for
    // example, id is R.id.loading, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
