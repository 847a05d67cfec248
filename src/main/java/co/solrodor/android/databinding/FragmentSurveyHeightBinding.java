/*
 * Gives typed access to the two PostfixEditText fields of the survey height layout, whose IDs are
 * height_feet and height_inch. inflate builds R.layout.fragment_survey_height and passes it to
 * bind. bind finds height_feet and then height_inch, and throws NullPointerException for the first
 * one absent. A returned binding therefore has both fields set.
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
import co.solrodor.android.survey.components.PostfixEditText;

public final class FragmentSurveyHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostfixEditText heightFeet;

  @NonNull
  public final PostfixEditText heightInch;

  private FragmentSurveyHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostfixEditText heightFeet, @NonNull PostfixEditText heightInch) {
    this.rootView = rootView;
    this.heightFeet = heightFeet;
    this.heightInch = heightInch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned root is the layout's
    // own view and attaching happens only through addView.
    View root = inflater.inflate(R.layout.fragment_survey_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyHeightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This is checked first, so if both fields are absent the error names height_feet, not
      // height_inch.
      id = R.id.height_feet;
      PostfixEditText heightFeet = rootView.findViewById(id);
      if (heightFeet == null) {
        break missingId;
      }

      id = R.id.height_inch;
      // Reached only when height_feet exists; a failure here reports height_inch.
      PostfixEditText heightInch = rootView.findViewById(id);
      if (heightInch == null) {
        break missingId;
      }

      // Both fields must be present before the root is cast; a root of another type then throws
      // ClassCastException.
      return new FragmentSurveyHeightBinding((ConstraintLayout) rootView, heightFeet, heightInch);
    }
    // The message names the single ID that failed, such as co.solrodor.android:id/height_inch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
