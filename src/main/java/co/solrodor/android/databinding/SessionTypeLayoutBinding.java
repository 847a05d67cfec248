/*
 * Inflates or wraps session_type_layout, a MaterialCardView root holding four TextViews for a
 * session's name, description, duration and price. inflate builds the tree and calls bind, which
 * resolves each TextView once by id and stores it in a public final field for callers to fill. The
 * root is exposed twice, as getRoot and as cardView. bind throws a NullPointerException naming the
 * first id it cannot find. A root that is not a MaterialCardView fails at the first cast, before
 * any lookup.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.google.android.material.card.MaterialCardView;

public final class SessionTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root: bind casts the view it receives rather than searching for an id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView sessionDescriptionTextView;

  @NonNull
  public final TextView sessionDurationTextView;

  @NonNull
  public final TextView sessionNameTextView;

  @NonNull
  public final TextView sessionPriceTextView;

  private SessionTypeLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView sessionDescriptionTextView,
      @NonNull TextView sessionDurationTextView, @NonNull TextView sessionNameTextView,
      @NonNull TextView sessionPriceTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sessionDescriptionTextView = sessionDescriptionTextView;
    this.sessionDurationTextView = sessionDurationTextView;
    this.sessionNameTextView = sessionNameTextView;
    this.sessionPriceTextView = sessionPriceTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.session_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // cardView is cast first, so a wrong root type fails before any lookup. The TextViews are then
    // found in the order description, duration, name, price, and id keeps the last one tried.
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.sessionDescriptionTextView;
      TextView sessionDescriptionTextView = rootView.findViewById(id);
      if (sessionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.sessionDurationTextView;
      TextView sessionDurationTextView = rootView.findViewById(id);
      if (sessionDurationTextView == null) {
        break missingId;
      }

      id = R.id.sessionNameTextView;
      TextView sessionNameTextView = rootView.findViewById(id);
      if (sessionNameTextView == null) {
        break missingId;
      }

      id = R.id.sessionPriceTextView;
      TextView sessionPriceTextView = rootView.findViewById(id);
      if (sessionPriceTextView == null) {
        break missingId;
      }

      return new SessionTypeLayoutBinding((MaterialCardView) rootView, cardView,
          sessionDescriptionTextView, sessionDurationTextView, sessionNameTextView,
          sessionPriceTextView);
    }
    // id names the lookup that failed. For example, if only sessionNameTextView is absent,
    // description and duration resolve first and the message names sessionNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
