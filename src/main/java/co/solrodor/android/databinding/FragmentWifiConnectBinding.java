/*
 * Wraps the fragment_wifi_connect layout: two ConstraintLayout Groups, inputContent and
 * connectingContent, whose visibility applies to the views they reference, plus labels, a password
 * TextField, a progress spinner and back and connect buttons. inflate creates the hierarchy and
 * passes the root to bind, which resolves all eleven children by id in a fixed order. The first
 * child not found aborts binding with a NullPointerException carrying its resource name. The
 * holder is built only when all are present, so every public field is non-null.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

public final class FragmentWifiConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group is a helper, not a container: setting its visibility changes the views it references,
   * which stay direct children of the root.
   */
  @NonNull
  public final Group connectingContent;

  @NonNull
  public final TextView enterWifiLabel;

  @NonNull
  public final Group inputContent;

  @NonNull
  public final TextView networkNameLabel;

  @NonNull
  public final TextView networkNameVal;

  /**
   * Typed as the project's TextField; findViewById returns a generic type, so a layout element of
   * another class under this id fails with ClassCastException on assignment rather than with the
   * missing-view error.
   */
  @NonNull
  public final TextField networkPassword;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView progressSubtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton wifiBackButton;

  @NonNull
  public final Button wifiConnectButton;

  private FragmentWifiConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group connectingContent, @NonNull TextView enterWifiLabel,
      @NonNull Group inputContent, @NonNull TextView networkNameLabel,
      @NonNull TextView networkNameVal, @NonNull TextField networkPassword,
      @NonNull ProgressBar progressSpinner, @NonNull TextView progressSubtitle,
      @NonNull TextView title, @NonNull ImageButton wifiBackButton,
      @NonNull Button wifiConnectButton) {
    this.rootView = rootView;
    this.connectingContent = connectingContent;
    this.enterWifiLabel = enterWifiLabel;
    this.inputContent = inputContent;
    this.networkNameLabel = networkNameLabel;
    this.networkNameVal = networkNameVal;
    this.networkPassword = networkPassword;
    this.progressSpinner = progressSpinner;
    this.progressSubtitle = progressSubtitle;
    this.title = title;
    this.wifiBackButton = wifiBackButton;
    this.wifiConnectButton = wifiConnectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind only sees the view returned here; with attachToRoot false that is the layout's own
    // root, not parent.
    View root = inflater.inflate(R.layout.fragment_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the lookup that
    // failed. For example, if only title is absent, the eight earlier lookups succeed and the
    // message names R.id.title.
    missingId: {
      id = R.id.connectingContent;
      Group connectingContent = rootView.findViewById(id);
      if (connectingContent == null) {
        break missingId;
      }

      id = R.id.enterWifiLabel;
      TextView enterWifiLabel = rootView.findViewById(id);
      if (enterWifiLabel == null) {
        break missingId;
      }

      id = R.id.inputContent;
      Group inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.networkNameLabel;
      TextView networkNameLabel = rootView.findViewById(id);
      if (networkNameLabel == null) {
        break missingId;
      }

      id = R.id.networkNameVal;
      TextView networkNameVal = rootView.findViewById(id);
      if (networkNameVal == null) {
        break missingId;
      }

      id = R.id.networkPassword;
      TextField networkPassword = rootView.findViewById(id);
      if (networkPassword == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progressSubtitle;
      TextView progressSubtitle = rootView.findViewById(id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wifiBackButton;
      ImageButton wifiBackButton = rootView.findViewById(id);
      if (wifiBackButton == null) {
        break missingId;
      }

      id = R.id.wifiConnectButton;
      Button wifiConnectButton = rootView.findViewById(id);
      if (wifiConnectButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout is
      // reported only when every child is present.
      return new FragmentWifiConnectBinding((ConstraintLayout) rootView, connectingContent,
          enterWifiLabel, inputContent, networkNameLabel, networkNameVal, networkPassword,
          progressSpinner, progressSubtitle, title, wifiBackButton, wifiConnectButton);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
