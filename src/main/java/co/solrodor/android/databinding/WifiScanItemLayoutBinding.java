/*
 * Binds wifi_scan_item_layout, a ConstraintLayout row with a divider, an arrow icon, a source icon
 * and an SSID text view, so callers hold typed references instead of searching by id. inflate
 * builds the row and passes it to bind. bind checks the four ids in order and either throws a
 * NullPointerException naming the first missing one or returns the filled holder.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class WifiScanItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind asks only for a View at this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView wifiSourceIcon;

  @NonNull
  public final TextView wifiSsid;

  private WifiScanItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView rightArrow, @NonNull ImageView wifiSourceIcon,
      @NonNull TextView wifiSsid) {
    this.rootView = rootView;
    this.divider = divider;
    this.rightArrow = rightArrow;
    this.wifiSourceIcon = wifiSourceIcon;
    this.wifiSsid = wifiSsid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned unattached, and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiScanItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching the row; addView below attaches it only when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.wifi_scan_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiScanItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If divider and rightArrow are found but wifiSourceIcon is not, id equals R.id.wifiSourceIcon
    // when the break jumps out, and the thrown message names that entry.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.wifiSourceIcon;
      ImageView wifiSourceIcon = rootView.findViewById(id);
      if (wifiSourceIcon == null) {
        break missingId;
      }

      id = R.id.wifiSsid;
      TextView wifiSsid = rootView.findViewById(id);
      if (wifiSsid == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new WifiScanItemLayoutBinding((ConstraintLayout) rootView, divider, rightArrow,
          wifiSourceIcon, wifiSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
