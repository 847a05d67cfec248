/*
 * Creates or wraps the fragment_mirror_reset_confirm layout and exposes two buttons, a subtitle
 * text and the layout's root under its own field name. Inflate builds the layout and passes the
 * root to bind. Bind looks up the three child views by id, reuses the root for
 * mirrorResetBottomSheet, and throws naming the first missing id if any lookup fails. The root
 * must be a ConstraintLayout, since it is cast both as the root and as that field.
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

public final class FragmentMirrorResetConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * This is the same object as the private root, not a separate child. It lets callers use the
   * root by this name.
   */
  @NonNull
  public final ConstraintLayout mirrorResetBottomSheet;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView takeOverSubtitle;

  private FragmentMirrorResetConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull ConstraintLayout mirrorResetBottomSheet,
      @NonNull Button okButton, @NonNull TextView takeOverSubtitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.mirrorResetBottomSheet = mirrorResetBottomSheet;
    this.okButton = okButton;
    this.takeOverSubtitle = takeOverSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorResetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorResetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the step below alone decides whether the root joins
    // the parent.
    View root = inflater.inflate(R.layout.fragment_mirror_reset_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorResetConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run as cancelButton, okButton, takeOverSubtitle. The first absent one stops the
    // block and is the one reported.
    missingId: {
      id = R.id.cancelButton;
      @Nullable
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged. The root is reused directly, and a root
      // of another type throws ClassCastException at this cast, after cancelButton has already
      // been found.
      ConstraintLayout mirrorResetBottomSheet = (ConstraintLayout) rootView;

      id = R.id.okButton;
      @Nullable
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.takeOverSubtitle;
      @Nullable
      TextView takeOverSubtitle = rootView.findViewById(id);
      if (takeOverSubtitle == null) {
        break missingId;
      }

      // The root appears twice in this call: as the binding's root and as mirrorResetBottomSheet.
      // The two Button arguments share a type, so their order decides which field gets which
      // button.
      return new FragmentMirrorResetConfirmBinding((ConstraintLayout) rootView, cancelButton,
          mirrorResetBottomSheet, okButton, takeOverSubtitle);
    }
    // id holds the last id assigned before the failed check, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
