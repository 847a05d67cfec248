/*
 * Holds the views of the sleep mode layout: a confirm button, a NumberPicker from the
 * com.shawnlin.numberpicker library, and a subtitle TextView. inflate creates
 * R.layout.fragment_sleep_mode and calls bind. bind checks the three IDs in that order and stops
 * at the first missing one with a NullPointerException naming it.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentSleepModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Typed to the library's NumberPicker, not android.widget.NumberPicker; a view of the platform
   * type with this ID fails the cast in bind.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView subtitle;

  private FragmentSleepModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull NumberPicker numberPicker,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.numberPicker = numberPicker;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sleep_mode, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepModeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // If confirm_button was found but number_picker is absent, id now holds number_picker, so
      // that is the name reported.
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // All three children must exist before the root is cast; a root of another type then throws
      // ClassCastException.
      return new FragmentSleepModeBinding((ConstraintLayout) rootView, confirmButton, numberPicker,
          subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
