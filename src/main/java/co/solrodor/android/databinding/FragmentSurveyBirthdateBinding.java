/*
 * Binds the survey birthdate layout, whose one required child is the platform DatePicker found by
 * R.id.date_picker. inflate builds R.layout.fragment_survey_birthdate and calls bind. bind returns
 * a binding with datePicker set or throws NullPointerException naming that ID.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentSurveyBirthdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  private FragmentSurveyBirthdateBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBirthdateBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always reports date_picker.
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so it can fail only when the DatePicker was
      // found.
      return new FragmentSurveyBirthdateBinding((LinearLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
