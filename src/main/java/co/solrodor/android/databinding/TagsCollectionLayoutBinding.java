/*
 * Wraps a tags_collection_layout rooted at a ConstraintLayout and exposes its single title text.
 * inflate creates the views and passes the root to bind, which checks for tagTxtTitle and throws
 * with its resource name if it is absent.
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

public final class TagsCollectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagTxtTitle;

  private TagsCollectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tagTxtTitle) {
    this.rootView = rootView;
    this.tagTxtTitle = tagTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsCollectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tags_collection_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsCollectionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tagTxtTitle;
      TextView tagTxtTitle = rootView.findViewById(R.id.tagTxtTitle);
      if (tagTxtTitle == null) {
        break missingId;
      }

      // Casts the root, so a root of another type throws ClassCastException.
      return new TagsCollectionLayoutBinding((ConstraintLayout) rootView, tagTxtTitle);
    }
    // Reached only when tagTxtTitle is missing, since it is the one checked id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
