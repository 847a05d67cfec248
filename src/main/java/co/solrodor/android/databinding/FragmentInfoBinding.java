/*
 * Binds the fragment_info layout to a guideline, a message text and a check image. Either inflate
 * path builds the tree and passes its root to bind, which finds all three by id and throws a
 * NullPointerException naming the first one missing.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final ImageView successCheck;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView infoMessage, @NonNull ImageView successCheck) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.infoMessage = infoMessage;
    this.successCheck = successCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The guideline is required like the other views; if it is absent, bind fails at this first
      // check and the message names guideline.
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      TextView infoMessage = rootView.findViewById(R.id.infoMessage);
      if (infoMessage == null) {
        id = R.id.infoMessage;
        break missingId;
      }

      // The field is successCheck but the layout id is success_check, so a failure message names
      // success_check.
      ImageView successCheck = rootView.findViewById(R.id.success_check);
      if (successCheck == null) {
        id = R.id.success_check;
        break missingId;
      }

      return new FragmentInfoBinding((ConstraintLayout) rootView, guideline, infoMessage,
          successCheck);
    }
    // getResourceName converts the recorded integer id to a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
