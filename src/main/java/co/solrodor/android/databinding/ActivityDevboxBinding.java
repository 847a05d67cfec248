/*
 * Gives typed access to the views of the activity_devbox layout. Either inflate overload builds
 * the tree from R.layout.activity_devbox and passes its root to bind. bind finds every required
 * view by id under that root and wraps each info row in its own DevboxInfoRowBinding, then hands
 * everything to the private constructor. Fields are final and set once, so a binding never changes
 * after bind returns. A missing view stops construction with an exception rather than leaving a
 * null field.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityDevboxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The DevboxInfoRowBinding fields share one binding type, and each wraps a distinct row view
   * found by its own id, so each row's inner views are reached through that row's binding.
   */
  @NonNull
  public final DevboxInfoRowBinding appBuildRow;

  @NonNull
  public final DevboxInfoRowBinding appConfigRow;

  @NonNull
  public final DevboxInfoRowBinding appEnvRow;

  @NonNull
  public final DevboxInfoRowBinding appOsversRow;

  @NonNull
  public final DevboxInfoRowBinding appSsidRow;

  @NonNull
  public final DevboxInfoRowBinding appVersionRow;

  @NonNull
  public final TextView devboxAppTitle;

  @NonNull
  public final Button devboxHrmScan;

  /**
   * The three sections are bound as plain containers; bind checks that each exists but finds the
   * rows by id from the root, not from inside them.
   */
  @NonNull
  public final ConstraintLayout devboxMirrorDetailsSection;

  @NonNull
  public final ConstraintLayout devboxMirrorSection;

  @NonNull
  public final ConstraintLayout devboxMirrorStatusSection;

  @NonNull
  public final TextView devboxMirrorTitle;

  /**
   * The mirror rows use the same pattern as the app rows, because findViewById searches the whole
   * subtree below the root.
   */
  @NonNull
  public final DevboxInfoRowBinding mirrorConnStatusRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorHasEthRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorHasWifiRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorInoobeRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorInuseRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorIpaddrRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorOobeUpdateCompletedRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorSerialRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorSsidRow;

  @NonNull
  public final DevboxInfoRowBinding mirrorVersRow;

  private ActivityDevboxBinding(@NonNull ScrollView rootView, @NonNull DevboxInfoRowBinding appBuildRow,
      @NonNull DevboxInfoRowBinding appConfigRow, @NonNull DevboxInfoRowBinding appEnvRow,
      @NonNull DevboxInfoRowBinding appOsversRow, @NonNull DevboxInfoRowBinding appSsidRow,
      @NonNull DevboxInfoRowBinding appVersionRow, @NonNull TextView devboxAppTitle,
      @NonNull Button devboxHrmScan, @NonNull ConstraintLayout devboxMirrorDetailsSection,
      @NonNull ConstraintLayout devboxMirrorSection,
      @NonNull ConstraintLayout devboxMirrorStatusSection, @NonNull TextView devboxMirrorTitle,
      @NonNull DevboxInfoRowBinding mirrorConnStatusRow,
      @NonNull DevboxInfoRowBinding mirrorHasEthRow,
      @NonNull DevboxInfoRowBinding mirrorHasWifiRow,
      @NonNull DevboxInfoRowBinding mirrorInoobeRow, @NonNull DevboxInfoRowBinding mirrorInuseRow,
      @NonNull DevboxInfoRowBinding mirrorIpaddrRow,
      @NonNull DevboxInfoRowBinding mirrorOobeUpdateCompletedRow,
      @NonNull DevboxInfoRowBinding mirrorSerialRow,
      @NonNull DevboxInfoRowBinding mirrorSsidRow, @NonNull DevboxInfoRowBinding mirrorVersRow) {
    this.rootView = rootView;
    this.appBuildRow = appBuildRow;
    this.appConfigRow = appConfigRow;
    this.appEnvRow = appEnvRow;
    this.appOsversRow = appOsversRow;
    this.appSsidRow = appSsidRow;
    this.appVersionRow = appVersionRow;
    this.devboxAppTitle = devboxAppTitle;
    this.devboxHrmScan = devboxHrmScan;
    this.devboxMirrorDetailsSection = devboxMirrorDetailsSection;
    this.devboxMirrorSection = devboxMirrorSection;
    this.devboxMirrorStatusSection = devboxMirrorStatusSection;
    this.devboxMirrorTitle = devboxMirrorTitle;
    this.mirrorConnStatusRow = mirrorConnStatusRow;
    this.mirrorHasEthRow = mirrorHasEthRow;
    this.mirrorHasWifiRow = mirrorHasWifiRow;
    this.mirrorInoobeRow = mirrorInoobeRow;
    this.mirrorInuseRow = mirrorInuseRow;
    this.mirrorIpaddrRow = mirrorIpaddrRow;
    this.mirrorOobeUpdateCompletedRow = mirrorOobeUpdateCompletedRow;
    this.mirrorSerialRow = mirrorSerialRow;
    this.mirrorSsidRow = mirrorSsidRow;
    this.mirrorVersRow = mirrorVersRow;
  }

  /**
   * Returns the ScrollView given to bind, typed as ScrollView so callers need no cast to use it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from XML are not applied, and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActivityDevboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent lets the inflater build layout params for it while inflate is still told not to
   * attach, so the root is added at most once, by the addView below.
   */
  @NonNull
  public static ActivityDevboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_devbox, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root stays
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDevboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The normal path leaves this labeled block by return, so the code after it runs only after a
    // break, with id naming the view that was not found.
    missingId: {
      // id is assigned before each findViewById so that a break leaves it holding the failed id;
      // swapping the two lines would report the previous view's id instead.
      id = R.id.app_build_row;
      View appBuildRow = rootView.findViewById(id);
      if (appBuildRow == null) {
        break missingId;
      }
      // The found row view is passed to DevboxInfoRowBinding.bind, and nothing here catches a
      // failure from that call.
      DevboxInfoRowBinding binding_appBuildRow = DevboxInfoRowBinding.bind(appBuildRow);

      id = R.id.app_config_row;
      View appConfigRow = rootView.findViewById(id);
      if (appConfigRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_appConfigRow = DevboxInfoRowBinding.bind(appConfigRow);

      id = R.id.app_env_row;
      View appEnvRow = rootView.findViewById(id);
      if (appEnvRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_appEnvRow = DevboxInfoRowBinding.bind(appEnvRow);

      id = R.id.app_osvers_row;
      View appOsversRow = rootView.findViewById(id);
      if (appOsversRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_appOsversRow = DevboxInfoRowBinding.bind(appOsversRow);

      id = R.id.app_ssid_row;
      View appSsidRow = rootView.findViewById(id);
      if (appSsidRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_appSsidRow = DevboxInfoRowBinding.bind(appSsidRow);

      id = R.id.app_version_row;
      View appVersionRow = rootView.findViewById(id);
      if (appVersionRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_appVersionRow = DevboxInfoRowBinding.bind(appVersionRow);

      // The declared type sets the cast, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      id = R.id.devbox_app_title;
      TextView devboxAppTitle = rootView.findViewById(id);
      if (devboxAppTitle == null) {
        break missingId;
      }

      id = R.id.devbox_hrm_scan;
      Button devboxHrmScan = rootView.findViewById(id);
      if (devboxHrmScan == null) {
        break missingId;
      }

      id = R.id.devbox_mirror_details_section;
      ConstraintLayout devboxMirrorDetailsSection = rootView.findViewById(id);
      if (devboxMirrorDetailsSection == null) {
        break missingId;
      }

      id = R.id.devbox_mirror_section;
      ConstraintLayout devboxMirrorSection = rootView.findViewById(id);
      if (devboxMirrorSection == null) {
        break missingId;
      }

      id = R.id.devbox_mirror_status_section;
      ConstraintLayout devboxMirrorStatusSection = rootView.findViewById(id);
      if (devboxMirrorStatusSection == null) {
        break missingId;
      }

      id = R.id.devbox_mirror_title;
      TextView devboxMirrorTitle = rootView.findViewById(id);
      if (devboxMirrorTitle == null) {
        break missingId;
      }

      // Lookup order decides the report: if devbox_mirror_title and mirror_ssid_row are both
      // absent, the message names devbox_mirror_title and mirror_ssid_row is never searched.
      id = R.id.mirror_conn_status_row;
      View mirrorConnStatusRow = rootView.findViewById(id);
      if (mirrorConnStatusRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorConnStatusRow = DevboxInfoRowBinding.bind(mirrorConnStatusRow);

      id = R.id.mirror_has_eth_row;
      View mirrorHasEthRow = rootView.findViewById(id);
      if (mirrorHasEthRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorHasEthRow = DevboxInfoRowBinding.bind(mirrorHasEthRow);

      id = R.id.mirror_has_wifi_row;
      View mirrorHasWifiRow = rootView.findViewById(id);
      if (mirrorHasWifiRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorHasWifiRow = DevboxInfoRowBinding.bind(mirrorHasWifiRow);

      id = R.id.mirror_inoobe_row;
      View mirrorInoobeRow = rootView.findViewById(id);
      if (mirrorInoobeRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorInoobeRow = DevboxInfoRowBinding.bind(mirrorInoobeRow);

      id = R.id.mirror_inuse_row;
      View mirrorInuseRow = rootView.findViewById(id);
      if (mirrorInuseRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorInuseRow = DevboxInfoRowBinding.bind(mirrorInuseRow);

      id = R.id.mirror_ipaddr_row;
      View mirrorIpaddrRow = rootView.findViewById(id);
      if (mirrorIpaddrRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorIpaddrRow = DevboxInfoRowBinding.bind(mirrorIpaddrRow);

      id = R.id.mirror_oobe_update_completed_row;
      View mirrorOobeUpdateCompletedRow = rootView.findViewById(id);
      if (mirrorOobeUpdateCompletedRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorOobeUpdateCompletedRow = DevboxInfoRowBinding.bind(mirrorOobeUpdateCompletedRow);

      id = R.id.mirror_serial_row;
      View mirrorSerialRow = rootView.findViewById(id);
      if (mirrorSerialRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorSerialRow = DevboxInfoRowBinding.bind(mirrorSerialRow);

      id = R.id.mirror_ssid_row;
      View mirrorSsidRow = rootView.findViewById(id);
      if (mirrorSsidRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorSsidRow = DevboxInfoRowBinding.bind(mirrorSsidRow);

      id = R.id.mirror_vers_row;
      View mirrorVersRow = rootView.findViewById(id);
      if (mirrorVersRow == null) {
        break missingId;
      }
      DevboxInfoRowBinding binding_mirrorVersRow = DevboxInfoRowBinding.bind(mirrorVersRow);

      // A root that is not a ScrollView passes every id check and then fails here with
      // ClassCastException.
      return new ActivityDevboxBinding((ScrollView) rootView, binding_appBuildRow,
          binding_appConfigRow, binding_appEnvRow, binding_appOsversRow, binding_appSsidRow,
          binding_appVersionRow, devboxAppTitle, devboxHrmScan, devboxMirrorDetailsSection,
          devboxMirrorSection, devboxMirrorStatusSection, devboxMirrorTitle,
          binding_mirrorConnStatusRow, binding_mirrorHasEthRow, binding_mirrorHasWifiRow,
          binding_mirrorInoobeRow, binding_mirrorInuseRow, binding_mirrorIpaddrRow,
          binding_mirrorOobeUpdateCompletedRow, binding_mirrorSerialRow, binding_mirrorSsidRow,
          binding_mirrorVersRow);
    }
    // getResourceName returns the full package:type/entry name, so a missing app_env_row yields a
    // message ending in ":id/app_env_row".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
