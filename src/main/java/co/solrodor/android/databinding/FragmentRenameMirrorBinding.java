/*
 * Connects the rename-mirror layout to typed fields for its continue button, header, name
 * TextField, subtitle and title. inflate hands the inflated root to bind. bind looks up each child
 * by id in a fixed order and constructs the binding only when all five are found. Nothing is held
 * beyond the view references.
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
import co.solrodor.android.fragments.BottomSheetHeader;
import co.solrodor.android.shared.TextField;

public final class FragmentRenameMirrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  /**
   * Declared as BottomSheetHeader, so the view with id header must be of that class or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final BottomSheetHeader header;

  @NonNull
  public final TextField nameTextField;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentRenameMirrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueButton, @NonNull BottomSheetHeader header,
      @NonNull TextField nameTextField, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.header = header;
    this.nameTextField = nameTextField;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the root carries no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rename_mirror, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameMirrorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and the first null one wins. If both header and title are absent,
    // only header is reported.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.header;
      BottomSheetHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nameTextField;
      TextField nameTextField = rootView.findViewById(id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRenameMirrorBinding((ConstraintLayout) rootView, continueButton, header,
          nameTextField, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
