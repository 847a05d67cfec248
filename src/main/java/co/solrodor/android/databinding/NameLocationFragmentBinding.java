/*
 * Binds the name_location_fragment tree: two TextField inputs, a continue Button and three
 * TextViews under a ConstraintLayout root. inflate creates the views and defers to bind, which
 * resolves the six children in a fixed order. bind throws on the first child that is absent, so
 * every field of a returned binding is set. getRoot returns the top view for the caller to
 * display, while the fields give direct access to the inputs, the button and the texts.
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
import co.solrodor.android.shared.TextField;

public final class NameLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextField accountLocation;

  @NonNull
  public final TextField accountUsername;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  private NameLocationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextField accountLocation, @NonNull TextField accountUsername,
      @NonNull Button continueButton, @NonNull TextView errorTextView,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.accountLocation = accountLocation;
    this.accountUsername = accountUsername;
    this.continueButton = continueButton;
    this.errorTextView = errorTextView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it below when attachToParent is true, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.name_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLocationFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.account_location;
      // findViewById is generic, so the result is cast to TextField on assignment. A view of
      // another class under this ID throws ClassCastException instead of taking the missing-ID
      // path.
      TextField accountLocation = rootView.findViewById(id);
      if (accountLocation == null) {
        break missingId;
      }

      id = R.id.account_username;
      TextField accountUsername = rootView.findViewById(id);
      if (accountUsername == null) {
        break missingId;
      }

      // The first two IDs are snake_case and this one and the rest are camelCase. Each constant
      // must match its android:id in the layout exactly.
      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new NameLocationFragmentBinding((ConstraintLayout) rootView, accountLocation,
          accountUsername, continueButton, errorTextView, messageTextView, titleTextView);
    }
    // The id variable still holds the last ID tried, which is the one that was missing, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
