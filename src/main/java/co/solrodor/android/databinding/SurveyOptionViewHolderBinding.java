/*
 * Gives typed access to the image and text of one survey_option_view_holder layout whose root is a
 * ConstraintLayout. inflate builds the views and passes them to bind. bind finds optionImageView
 * and then optionTextView, returning a binding only when both exist.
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

public final class SurveyOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView optionTextView;

  private SurveyOptionViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView optionImageView, @NonNull TextView optionTextView) {
    this.rootView = rootView;
    this.optionImageView = optionImageView;
    this.optionTextView = optionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only informs layout params; the attach decision is made by the if below,
    // and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.survey_option_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With both views absent, the error names optionImageView, since it is checked first.
      id = R.id.optionImageView;
      ImageView optionImageView = rootView.findViewById(R.id.optionImageView);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionTextView = rootView.findViewById(R.id.optionTextView);
      if (optionTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SurveyOptionViewHolderBinding((ConstraintLayout) rootView, optionImageView,
          optionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
