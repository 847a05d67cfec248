/*
 * Binds booking_banner, a ConstraintLayout banner with a session title and a session date text
 * view. Both inflate overloads end in bind, which requires both text views and a ConstraintLayout
 * root.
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

public final class BookingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sessionDateTextView;

  @NonNull
  public final TextView sessionTitleTextView;

  private BookingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sessionDateTextView, @NonNull TextView sessionTitleTextView) {
    this.rootView = rootView;
    this.sessionDateTextView = sessionDateTextView;
    this.sessionTitleTextView = sessionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static BookingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date view is looked up before the title. When both are missing, the error names
      // sessionDateTextView, because the first failure ends the block.
      id = R.id.sessionDateTextView;
      TextView sessionDateTextView = rootView.findViewById(id);
      if (sessionDateTextView == null) {
        break missingId;
      }

      id = R.id.sessionTitleTextView;
      TextView sessionTitleTextView = rootView.findViewById(id);
      if (sessionTitleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another type
      // surfaces as ClassCastException rather than the missing-ID error.
      return new BookingBannerBinding((ConstraintLayout) rootView, sessionDateTextView,
          sessionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
