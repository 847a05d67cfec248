/*
 * Gives typed access to the five required child views of the fragment_mirror_update layout, plus
 * its ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind
 * resolves each view by id, stops at the first one it cannot find and reports that id by name.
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

public final class FragmentMirrorUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView posButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView success;

  private FragmentMirrorUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView message, @NonNull TextView posButton,
      @NonNull ProgressBar progress, @NonNull ImageView success) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.message = message;
    this.posButton = posButton;
    this.progress = progress;
    this.success = success;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the returned root
    // equal to the layout's own root rather than the parent. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mirror_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: guideline, message, posButton, progress, success. A break leaves
    // id holding the failed lookup, so when message is missing the error names message and
    // posButton onwards are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.posButton;
      // posButton is typed as a TextView, so a view with this id of another non-TextView type
      // fails the assignment with ClassCastException.
      TextView posButton = rootView.findViewById(id);
      if (posButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = rootView.findViewById(id);
      if (success == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The layout must therefore have a ConstraintLayout
      // as its root element.
      return new FragmentMirrorUpdateBinding((ConstraintLayout) rootView, guideline, message,
          posButton, progress, success);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
