/*
 * Wraps one inflated spinner_button layout, holding typed references to its button, progress bar,
 * progress text and the wrapper around them. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It either builds the binding or throws, naming the first id
 * it could not find.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class SpinnerButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final LinearLayout progressBarWrapper;

  private SpinnerButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarText,
      @NonNull LinearLayout progressBarWrapper) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.progressBarWrapper = progressBarWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left to the next step, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.spinner_button, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both button and progressBar were absent the error
      // would name button.
      id = R.id.button;
      Button button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarText;
      TextView progressBarText = rootView.findViewById(R.id.progressBarText);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.progressBarWrapper;
      LinearLayout progressBarWrapper = rootView.findViewById(R.id.progressBarWrapper);
      if (progressBarWrapper == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new SpinnerButtonBinding((ConstraintLayout) rootView, button, progressBar,
          progressBarText, progressBarWrapper);
    }
    // With only progressBarText missing, the first two checks pass and id still holds
    // R.id.progressBarText at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
