/*
 * Wraps the profile_section_toggle layout so callers get its caption text and switch row as typed
 * fields. Both inflate overloads build the view tree and hand it to bind. Bind either returns a
 * binding with every field set or throws naming a missing id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.SwitchRow;

public final class ProfileSectionToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final SwitchRow switchRow;

  private ProfileSectionToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull SwitchRow switchRow) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.switchRow = switchRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSectionToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSectionToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach stays false, so the inflater can still build layout params
    // from the parent's type. Attaching is done by hand below, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_section_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSectionToggleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed. Lookups run caption
    // first, then switch row, so only the first missing view is reported.
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = rootView.findViewById(id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.switchRow;
      SwitchRow switchRow = rootView.findViewById(id);
      if (switchRow == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new ProfileSectionToggleBinding((ConstraintLayout) rootView, captionTextView,
          switchRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
