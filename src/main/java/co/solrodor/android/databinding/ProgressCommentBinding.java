/*
 * Wraps the progress_comment layout, exposing its comment and title text views. Inflate builds the
 * tree and calls bind. Bind resolves comment, then title, by id and throws naming the first one it
 * cannot find.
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

public final class ProgressCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView title;

  private ProgressCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout params. Attaching happens through addView,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only this root's subtree, so ids such as title that appear in other
      // layouts cannot be picked up from outside it.
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups. A root of another type fails with
      // ClassCastException once both children are found.
      return new ProgressCommentBinding((ConstraintLayout) rootView, comment, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
