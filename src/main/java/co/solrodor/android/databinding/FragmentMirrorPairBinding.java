/*
 * Creates or wraps the fragment_mirror_pair layout and exposes an error text, a code-entry view
 * from the OtpView library and two descriptive texts. Inflate builds the layout and passes the
 * root to bind. Bind looks up the four children in field order and builds the binding only if all
 * are present. Otherwise it throws with the first missing id's name. The root is cast to
 * ConstraintLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.mukesh.OtpView;

public final class FragmentMirrorPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * This has a library widget type. findViewById's result is cast to OtpView on assignment, so if
   * the view with this id is some other class, bind fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final OtpView otp;

  @NonNull
  public final TextView pairingDesc;

  @NonNull
  public final TextView pairingText;

  private FragmentMirrorPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMessage, @NonNull OtpView otp, @NonNull TextView pairingDesc,
      @NonNull TextView pairingText) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.otp = otp;
    this.pairingDesc = pairingDesc;
    this.pairingText = pairingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mirror_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run as errorMessage, otp, pairingDesc, pairingText. With several views absent, only
    // the earliest one in this order is reported.
    missingId: {
      id = R.id.errorMessage;
      @Nullable
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.otp;
      @Nullable
      OtpView otp = rootView.findViewById(id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.pairingDesc;
      @Nullable
      TextView pairingDesc = rootView.findViewById(id);
      if (pairingDesc == null) {
        break missingId;
      }

      id = R.id.pairingText;
      @Nullable
      TextView pairingText = rootView.findViewById(id);
      if (pairingText == null) {
        break missingId;
      }

      // The constructor call runs only after all four checks pass. pairingDesc and pairingText
      // share a type, so their order here decides which field gets which view.
      return new FragmentMirrorPairBinding((ConstraintLayout) rootView, errorMessage, otp,
          pairingDesc, pairingText);
    }
    // The failing id becomes a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
