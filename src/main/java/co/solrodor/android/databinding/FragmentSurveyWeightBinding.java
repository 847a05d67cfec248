/*
 * Binds the survey weight layout, whose single required child is the PostfixEditText value_weight.
 * inflate builds R.layout.fragment_survey_weight and calls bind. bind returns a binding with
 * valueWeight set or throws NullPointerException naming value_weight.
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

public final class FragmentSurveyWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PostfixEditText valueWeight;

  private FragmentSurveyWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostfixEditText valueWeight) {
    this.rootView = rootView;
    this.valueWeight = valueWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root even when a parent is
    // given; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_survey_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyWeightBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so the break can only come from value_weight and the message always
    // names it.
    missingId: {
      id = R.id.value_weight;
      PostfixEditText valueWeight = rootView.findViewById(id);
      if (valueWeight == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after valueWeight is found, so a root of another type
      // throws ClassCastException here.
      return new FragmentSurveyWeightBinding((ConstraintLayout) rootView, valueWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
