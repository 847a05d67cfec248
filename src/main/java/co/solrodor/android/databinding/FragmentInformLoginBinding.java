/*
 * Binds the fragment_inform_login layout, a ConstraintLayout root with one visit_settings button,
 * to typed fields. Either inflate path builds the tree and passes it to bind, which throws a
 * NullPointerException naming the id when the button is absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentInformLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button visitSettings;

  private FragmentInformLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button visitSettings) {
    this.rootView = rootView;
    this.visitSettings = visitSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root by addView below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inform_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout id is visit_settings while the field is visitSettings, so a failure message
      // names visit_settings.
      Button visitSettings = rootView.findViewById(R.id.visit_settings);
      if (visitSettings == null) {
        id = R.id.visit_settings;
        break missingId;
      }

      // Reached only when the button was found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentInformLoginBinding((ConstraintLayout) rootView, visitSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
