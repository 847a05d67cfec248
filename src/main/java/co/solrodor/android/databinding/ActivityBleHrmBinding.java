/*
 * Holds typed references to the views of the activity_ble_hrm layout. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds the error text, list, progress bar and
 * share button by ID, and throws with the first missing ID's resource name. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ActivityBleHrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button share;

  private ActivityBleHrmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView error,
      @NonNull RecyclerView list, @NonNull ProgressBar progress, @NonNull Button share) {
    this.rootView = rootView;
    this.error = error;
    this.list = list;
    this.progress = progress;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleHrmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleHrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the root view itself comes back; the parent still
    // supplies layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_ble_hrm, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers must pass a parent in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleHrmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call with id still set to the lookup
    // that failed; for example, if list is absent, id equals R.id.list at the throw.
    missingId: {
      id = R.id.error;
      TextView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      return new ActivityBleHrmBinding((ConstraintLayout) rootView, error, list, progress, share);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
