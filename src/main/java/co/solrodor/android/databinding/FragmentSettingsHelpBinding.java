/*
 * Binds the help screen layout. inflate builds R.layout.fragment_settings_help and hands it to
 * bind. bind collects a button, a RecyclerView, a progress bar and a prompt TextView by ID, and
 * throws NullPointerException with the ID's name at the first one absent. The root view itself is
 * also exposed as helpBottomSheet.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentSettingsHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button contact;

  /**
   * Same object as rootView, not a child; bind casts the root for it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout helpBottomSheet;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView prompt;

  private FragmentSettingsHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button contact, @NonNull ConstraintLayout helpBottomSheet,
      @NonNull RecyclerView items, @NonNull ProgressBar progressBar, @NonNull TextView prompt) {
    this.rootView = rootView;
    this.contact = contact;
    this.helpBottomSheet = helpBottomSheet;
    this.items = items;
    this.progressBar = progressBar;
    this.prompt = prompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_help, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.contact;
      Button contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      // This cast runs after the contact lookup but before the others, so a root that is not a
      // ConstraintLayout throws ClassCastException here, ahead of any later missing-ID error.
      ConstraintLayout helpBottomSheet = (ConstraintLayout) rootView;

      id = R.id.items;
      RecyclerView items = rootView.findViewById(id);
      if (items == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = rootView.findViewById(id);
      if (prompt == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and helpBottomSheet return one instance.
      return new FragmentSettingsHelpBinding((ConstraintLayout) rootView, contact,
          helpBottomSheet, items, progressBar, prompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
