/*
 * Gives typed access to the views of the key_value_button_row layout. The inflate methods inflate
 * it and pass the root to bind, which finds seven children by id, reuses the root itself as
 * keyValueMainView, and builds the object or throws a NullPointerException naming the first
 * missing id. The object only stores these references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class KeyValueButtonRowBinding implements ViewBinding {
  /**
   * Same object as keyValueMainView, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final ConstraintLayout keyValueMainView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final View separator;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView valueTextView;

  private KeyValueButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView infoIcon, @NonNull TextView keyTextView,
      @NonNull ConstraintLayout keyValueMainView, @NonNull ProgressBar loadingView,
      @NonNull View separator, @NonNull View statusIndicator, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.infoIcon = infoIcon;
    this.keyTextView = keyTextView;
    this.keyValueMainView = keyValueMainView;
    this.loadingView = loadingView;
    this.separator = separator;
    this.statusIndicator = statusIndicator;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that LayoutParams come from the parent while bind still gets the
   * layout root; attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static KeyValueButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_value_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueButtonRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null. If actionButton is missing, the message names actionButton
    // and infoIcon and later ids are never checked.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.keyTextView;
      TextView keyTextView = rootView.findViewById(id);
      if (keyTextView == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point, before loadingView and the ids after it are checked.
      ConstraintLayout keyValueMainView = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = rootView.findViewById(id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      return new KeyValueButtonRowBinding((ConstraintLayout) rootView, actionButton, infoIcon,
          keyTextView, keyValueMainView, loadingView, separator, statusIndicator, valueTextView);
    }
    // Builds the message from the full resource name of the id that failed, in package:id/name
    // form, for example one ending in :id/valueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
