/*
 * Wraps the shared profile layout, whose only required child is a TextField found by ID. inflate
 * builds R.layout.fragment_shared_profile and hands it to bind. bind either returns a binding with
 * textField set or throws NullPointerException naming the missing ID. The root must be a
 * ConstraintLayout for the constructor call to succeed.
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

public final class FragmentSharedProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextField textField;

  private FragmentSharedProfileBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSharedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedProfileBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only mean textField is absent, so the message below
    // always names that ID.
    missingId: {
      id = R.id.textField;
      TextField textField = rootView.findViewById(id);
      if (textField == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of another type fails with
      // ClassCastException only when textField exists.
      return new FragmentSharedProfileBinding((ConstraintLayout) rootView, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
