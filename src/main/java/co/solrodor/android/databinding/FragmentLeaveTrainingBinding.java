/*
 * Binds the fragment_leave_training layout to two buttons, a message text and the root container.
 * Either inflate path builds the tree and passes its root to bind. bind finds each child by id and
 * throws a NullPointerException naming the first id missing; otherwise it returns a holder whose
 * fields never change.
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

public final class FragmentLeaveTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView leaveSessionMessage;

  @NonNull
  public final Button okButton;

  /**
   * Holds the root itself, assigned in bind without a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout takeOverBottomSheet;

  private FragmentLeaveTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView leaveSessionMessage,
      @NonNull Button okButton, @NonNull ConstraintLayout takeOverBottomSheet) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.leaveSessionMessage = leaveSessionMessage;
    this.okButton = okButton;
    this.takeOverBottomSheet = takeOverBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_leave_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cancelButton, then leaveSessionMessage, then okButton; if the first two are both
    // absent, the message names cancelButton only.
    missingId: {
      Button cancelButton = rootView.findViewById(R.id.cancelButton);
      if (cancelButton == null) {
        id = R.id.cancelButton;
        break missingId;
      }

      TextView leaveSessionMessage = rootView.findViewById(R.id.leaveSessionMessage);
      if (leaveSessionMessage == null) {
        id = R.id.leaveSessionMessage;
        break missingId;
      }

      Button okButton = rootView.findViewById(R.id.okButton);
      if (okButton == null) {
        id = R.id.okButton;
        break missingId;
      }

      // Cast rather than looked up; a root of another type throws ClassCastException before the
      // holder is built.
      ConstraintLayout takeOverBottomSheet = (ConstraintLayout) rootView;

      return new FragmentLeaveTrainingBinding((ConstraintLayout) rootView, cancelButton,
          leaveSessionMessage, okButton, takeOverBottomSheet);
    }
    // getResourceName turns the recorded integer id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
