/*
 * Binds a text_field layout inflated directly into a required parent, exposing its
 * MirrorTextInputEditText. The parent becomes the binding's root, and bind searches it for
 * contentTextField.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.MirrorTextInputEditText;

import java.util.Objects;

public final class TextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorTextInputEditText contentTextField;

  private TextFieldBinding(@NonNull View rootView,
      @NonNull MirrorTextInputEditText contentTextField) {
    this.rootView = rootView;
    this.contentTextField = contentTextField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.text_field, parent);
    // Inflation with a non-null root attaches the new views to parent and returns parent, so bind
    // is run with parent as the root.
    return bind(parent);
  }

  @NonNull
  public static TextFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentTextField;
      MirrorTextInputEditText contentTextField = rootView.findViewById(R.id.contentTextField);
      if (contentTextField == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast can fail here.
      return new TextFieldBinding(rootView, contentTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
