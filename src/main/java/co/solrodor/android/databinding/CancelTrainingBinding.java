/*
 * Binds cancel_training, a ConstraintLayout layout with no child views referenced, so the binding
 * holds only its root.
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

public final class CancelTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CancelTrainingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the new root instead of parent, and the root
    // is what bind wraps.
    View root = inflater.inflate(R.layout.cancel_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelTrainingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only place a null rootView is
    // rejected before the cast. A non-null view of another type fails at the ConstraintLayout cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CancelTrainingBinding((ConstraintLayout) rootView);
  }
}
