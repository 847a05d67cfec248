/*
 * Binds filter_switches_view_holder: a ConstraintLayout root with bookmark, completed and demo
 * buttons and one Guideline. Both inflate overloads inflate the layout and pass the root to bind.
 * bind resolves the four children by id in order, and stops at the first one that is absent.
 * Callers then reach the buttons through the public final fields rather than searching the tree
 * again.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FilterSwitchesViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final Button completedButton;

  @NonNull
  public final Button demoButton;

  /**
   * The Guideline is kept as a field alongside the buttons, and a layout without it fails to bind
   * just like one missing a button.
   */
  @NonNull
  public final Guideline guideline;

  private FilterSwitchesViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookmarkButton, @NonNull Button completedButton, @NonNull Button demoButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.completedButton = completedButton;
    this.demoButton = demoButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSwitchesViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSwitchesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false means attachment, if wanted,
    // happens by the addView call below.
    View root = inflater.inflate(R.layout.filter_switches_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSwitchesViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // The lookup order is bookmarkButton, completedButton, demoButton, then guideline. If the
    // first two are present but demoButton is missing, id still holds R.id.demoButton when the
    // block is left, and the message names it.
    missingId: {
      id = R.id.bookmarkButton;
      // A view under this id that is not a Button throws ClassCastException at this assignment
      // instead of being reported as missing.
      Button bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.completedButton;
      Button completedButton = rootView.findViewById(id);
      if (completedButton == null) {
        break missingId;
      }

      id = R.id.demoButton;
      Button demoButton = rootView.findViewById(id);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline has to be found under its id like any other child, and a missing one is
      // reported the same way.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new FilterSwitchesViewHolderBinding((ConstraintLayout) rootView, bookmarkButton,
          completedButton, demoButton, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
