/*
 * Inflates or wraps settings_audio_row: a ConstraintLayout root with a DefaultSettingsHeader and a
 * KeyValueRow for output. inflate builds the tree and calls bind. bind resolves both children once
 * by id, header first, and stores them in public final fields. A missing child makes bind throw a
 * NullPointerException naming that child's id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueRow;
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsAudioRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultSettingsHeader audioHeader;

  @NonNull
  public final KeyValueRow outputRow;

  private SettingsAudioRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultSettingsHeader audioHeader, @NonNull KeyValueRow outputRow) {
    this.rootView = rootView;
    this.audioHeader = audioHeader;
    this.outputRow = outputRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAudioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAudioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take the parent's layout params; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.settings_audio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAudioRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // audioHeader is looked up before outputRow. If both are missing, the message names only
    // audioHeader, because the first failure breaks out.
    missingId: {
      id = R.id.audioHeader;
      DefaultSettingsHeader audioHeader = rootView.findViewById(id);
      if (audioHeader == null) {
        break missingId;
      }

      id = R.id.outputRow;
      KeyValueRow outputRow = rootView.findViewById(id);
      if (outputRow == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // root that is not a ConstraintLayout.
      return new SettingsAudioRowBinding((ConstraintLayout) rootView, audioHeader, outputRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
