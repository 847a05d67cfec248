/*
 * Gives typed access to the views of the fragment_mirror_scan layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up six child views by id in a fixed order and
 * returns an immutable binding. bind can also wrap a tree that is already inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentMirrorScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView dontSeeText;

  @NonNull
  public final RecyclerView mirrorList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final Button validateButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so all arguments are non-null
   * here.
   */
  private FragmentMirrorScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView dontSeeText, @NonNull RecyclerView mirrorList,
      @NonNull ProgressBar progressBar, @NonNull TextView selectText,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.close = close;
    this.dontSeeText = dontSeeText;
    this.mirrorList = mirrorList;
    this.progressBar = progressBar;
    this.selectText = selectText;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentMirrorScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params. Attaching happens in
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mirror_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorScanBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so after a break id names the first missing view. For
    // example, if close is found but dontSeeText is absent, the message ends in
    // <package>:id/dontSeeText and the remaining ids are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dontSeeText;
      TextView dontSeeText = rootView.findViewById(id);
      if (dontSeeText == null) {
        break missingId;
      }

      id = R.id.mirrorList;
      RecyclerView mirrorList = rootView.findViewById(id);
      if (mirrorList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.validateButton;
      Button validateButton = rootView.findViewById(id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new FragmentMirrorScanBinding((ConstraintLayout) rootView, close, dontSeeText,
          mirrorList, progressBar, selectText, validateButton);
    }
    // getResourceName turns the numeric id back into a readable package:type/name string for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
