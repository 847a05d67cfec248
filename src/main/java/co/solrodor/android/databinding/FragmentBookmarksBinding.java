/*
 * Binds fragment_bookmarks: a ConstraintLayout root with a close button, a title, a top bar, a
 * RecyclerView, a SwipeRefreshLayout, a progress bar and an included error section. inflate reads
 * the layout and calls bind. bind finds each child by id, wraps errorContainer in a
 * FragmentErrorBinding and builds the instance. The first missing child raises a
 * NullPointerException carrying its resource name.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Holds a nested binding built from the errorContainer view, not the view itself.
   */
  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final ProgressBar loading;

  /**
   * Found by id, unlike in layouts whose root is the refresh layout, so it is a child view and can
   * be missing like any other.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FragmentErrorBinding errorContainer,
      @NonNull RecyclerView items, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorContainer = errorContainer;
    this.items = items;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only shapes LayoutParams; attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The id is set before each lookup so a break reports the right view. If closeButton is
      // found but items is missing, the message names items even when title is also absent,
      // because the lookups stop at the first gap.
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(R.id.errorContainer);
      if (errorContainer == null) {
        break missingId;
      }
      // Runs before items is looked up. An exception from the nested bind propagates as is and
      // skips every later lookup.
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.items;
      RecyclerView items = rootView.findViewById(R.id.items);
      if (items == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(R.id.topView);
      if (topView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      return new FragmentBookmarksBinding((ConstraintLayout) rootView, closeButton,
          binding_errorContainer, items, loading, refreshLayout, title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
