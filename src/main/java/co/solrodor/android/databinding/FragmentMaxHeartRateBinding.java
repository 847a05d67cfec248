/*
 * Creates or wraps the fragment_max_heart_rate layout and exposes its single text field. Inflate
 * builds the layout and hands it to bind. Bind checks the one required child and casts the root to
 * ConstraintLayout.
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
import co.solrodor.android.shared.TextField;

public final class FragmentMaxHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextField textField;

  private FragmentMaxHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextField textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaxHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaxHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the separate step below,
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_max_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaxHeartRateBinding bind(@NonNull View rootView) {
    // With only one required view, the id is used directly and no labelled block is needed. A null
    // result goes straight to the exception below.
    TextField textField = rootView.findViewById(R.id.textField);
    if (textField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root of the wrong type fails here with
    // ClassCastException.
    return new FragmentMaxHeartRateBinding((ConstraintLayout) rootView, textField);
  }
}
