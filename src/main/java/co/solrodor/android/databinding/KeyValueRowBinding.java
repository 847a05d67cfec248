/*
 * Gives typed access to the views of the key_value_row layout. The inflate methods produce the
 * root and call bind, which finds nine children by id, including a Guideline, and uses the root
 * itself as keyValueMainView. A missing child stops the lookups and raises a NullPointerException
 * carrying that id's resource name. The resulting object only holds the references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class KeyValueRowBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as keyValueMainView; both fields point to the one root
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView keyTextView;

  @NonNull
  public final ConstraintLayout keyValueMainView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView musicSourceIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final View spaceView;

  @NonNull
  public final View statusIndicator;

  @NonNull
  public final TextView valueTextView;

  /**
   * A Guideline is a View subclass, so bind finds it by id like the other children and a layout
   * without it fails the same way.
   */
  @NonNull
  public final Guideline verticalCenterline;

  private KeyValueRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull TextView keyTextView, @NonNull ConstraintLayout keyValueMainView,
      @NonNull ProgressBar loadingView, @NonNull ImageView musicSourceIcon,
      @NonNull View separator, @NonNull View spaceView, @NonNull View statusIndicator,
      @NonNull TextView valueTextView, @NonNull Guideline verticalCenterline) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.keyTextView = keyTextView;
    this.keyValueMainView = keyValueMainView;
    this.loadingView = loadingView;
    this.musicSourceIcon = musicSourceIcon;
    this.separator = separator;
    this.spaceView = spaceView;
    this.statusIndicator = statusIndicator;
    this.valueTextView = valueTextView;
    this.verticalCenterline = verticalCenterline;
  }

  /**
   * Returns the ConstraintLayout root, which for a binding made by inflate is the view that was
   * added to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyValueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyValueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the root's layout_ attributes
    // as LayoutParams of that parent, while addView below does the attaching; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.key_value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyValueRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before searching, so on the first null the break leaves that id for the
    // message below. If loadingView is missing, the root cast above has already run, and
    // musicSourceIcon and the ids after it are not looked up.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.keyTextView;
      TextView keyTextView = rootView.findViewById(id);
      if (keyTextView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so keyValueMainView needs no id check; a root
      // of another type throws ClassCastException here instead.
      ConstraintLayout keyValueMainView = (ConstraintLayout) rootView;

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.musicSourceIcon;
      ImageView musicSourceIcon = rootView.findViewById(id);
      if (musicSourceIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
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

      id = R.id.verticalCenterline;
      Guideline verticalCenterline = rootView.findViewById(id);
      if (verticalCenterline == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, which is what lets every
      // constructor parameter be non-null.
      return new KeyValueRowBinding((ConstraintLayout) rootView, arrowImageView, keyTextView,
          keyValueMainView, loadingView, musicSourceIcon, separator, spaceView, statusIndicator,
          valueTextView, verticalCenterline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
