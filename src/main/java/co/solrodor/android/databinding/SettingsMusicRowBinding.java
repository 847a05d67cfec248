/*
 * Binds the settings_music_row layout: a custom header plus a nested source row that has its own
 * binding. bind finds the header, then finds the nested row's root by id and hands it to
 * SettingsMusicSourceRowBinding.bind. The outer binding thus exposes the inner views through
 * sourceRow.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.tabs.settings.DefaultSettingsHeader;

public final class SettingsMusicRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DefaultSettingsHeader musicHeader;

  public final SettingsMusicSourceRowBinding sourceRow;

  private SettingsMusicRowBinding(ConstraintLayout rootView, DefaultSettingsHeader musicHeader,
      SettingsMusicSourceRowBinding sourceRow) {
    this.rootView = rootView;
    this.musicHeader = musicHeader;
    this.sourceRow = sourceRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SettingsMusicRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsMusicRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_music_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsMusicRowBinding bind(View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.musicHeader;
      DefaultSettingsHeader musicHeader = rootView.findViewById(id);
      if (musicHeader == null) {
        break missingId;
      }

      id = R.id.sourceRow;
      // sourceRow is fetched as a plain View because the nested bind does its own checks and
      // casts. A missing child inside it throws from that call with the child's id, not with this
      // one.
      View sourceRow = rootView.findViewById(id);
      if (sourceRow == null) {
        break missingId;
      }
      SettingsMusicSourceRowBinding binding_sourceRow = SettingsMusicSourceRowBinding.bind(sourceRow);

      // sourceRow.getRoot() is the same view found here by R.id.sourceRow.
      return new SettingsMusicRowBinding((ConstraintLayout) rootView, musicHeader, binding_sourceRow
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
