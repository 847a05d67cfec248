/*
 * Binds the views of the fragment_take_over layout to typed fields, so callers can use them
 * without their own lookups. Either inflate overload builds the hierarchy and hands its root to
 * bind. bind looks up each required child by id and throws at the first one that is absent, naming
 * it; otherwise it builds the holder. The root is cast to ConstraintLayout and stored twice, as
 * rootView and as takeOverBottomSheet, so both fields refer to the same object.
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

public final class FragmentTakeOverBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field is either this view or a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout takeOverBottomSheet;

  @NonNull
  public final TextView takeOverSubtitle;

  @NonNull
  public final TextView takeOverTitle;

  private FragmentTakeOverBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull ConstraintLayout takeOverBottomSheet,
      @NonNull TextView takeOverSubtitle, @NonNull TextView takeOverTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.takeOverBottomSheet = takeOverBottomSheet;
    this.takeOverSubtitle = takeOverSubtitle;
    this.takeOverTitle = takeOverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_take_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeOverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. If okButton is absent, id still holds R.id.okButton at the
    // break, so the exception names that id and the cancelButton already found is dropped.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as the bottom sheet, so a root of another type
      // throws ClassCastException at this cast instead of the missing-view error.
      ConstraintLayout takeOverBottomSheet = (ConstraintLayout) rootView;

      id = R.id.takeOverSubtitle;
      TextView takeOverSubtitle = rootView.findViewById(id);
      if (takeOverSubtitle == null) {
        break missingId;
      }

      id = R.id.takeOverTitle;
      TextView takeOverTitle = rootView.findViewById(id);
      if (takeOverTitle == null) {
        break missingId;
      }

      return new FragmentTakeOverBinding((ConstraintLayout) rootView, cancelButton, okButton,
          takeOverBottomSheet, takeOverSubtitle, takeOverTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
