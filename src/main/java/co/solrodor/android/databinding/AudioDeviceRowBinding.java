/*
 * Wraps the audio_device_row layout, a ConstraintLayout row with an icon, a name, a disconnect
 * image, a barrier and a progress bar, and keeps direct references to those views. Both inflate
 * overloads create the row and pass it to bind, and bind can also wrap a row inflated elsewhere.
 * bind looks up each child by ID and throws if any is absent, so a binding it returns holds no
 * null view.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class AudioDeviceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView disconnectButton;

  @NonNull
  public final Barrier endWidgets;

  @NonNull
  public final ProgressBar progressBar;

  private AudioDeviceRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceName, @NonNull ImageView disconnectButton,
      @NonNull Barrier endWidgets, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.disconnectButton = disconnectButton;
    this.endWidgets = endWidgets;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params without adding the row to it;
    // attaching is done by hand below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.audio_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioDeviceRowBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so leaving the labeled block tells the code after it which view
    // was missing. Example: if device_icon and device_name are found but disconnectButton is not,
    // id is R.id.disconnectButton and the message names that resource.
    int id;
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.disconnectButton;
      ImageView disconnectButton = rootView.findViewById(id);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.endWidgets;
      Barrier endWidgets = rootView.findViewById(id);
      if (endWidgets == null) {
        break missingId;
      }

      // This ID is read from the cast extension's R class, not the app's R; findViewById searches
      // the row for whatever value that field holds.
      id = com.google.android.exoplayer2.ext.cast.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new AudioDeviceRowBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
          disconnectButton, endWidgets, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
