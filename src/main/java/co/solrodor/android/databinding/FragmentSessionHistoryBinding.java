/*
 * Binds the session-history screen, whose root is a SwipeRefreshLayout, to typed references for
 * its close button, title, top view, history list, loading indicator and nested empty-state and
 * error layouts. inflate passes the new root to bind. bind finds each child by id, wraps the two
 * nested containers in their own bindings, then constructs the instance. refreshLayout and
 * rootView are the same object, and the class keeps no other state.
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

public final class FragmentSessionHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Binding of the included empty-state layout, built in bind from the view with id
   * empty_container.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyContainer;

  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final RecyclerView history;

  @NonNull
  public final ProgressBar loading;

  /**
   * Alias of the root: bind casts rootView instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentSessionHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton closeButton, @NonNull EmptyStateLayoutBinding emptyContainer,
      @NonNull FragmentErrorBinding errorContainer, @NonNull RecyclerView history,
      @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.history = history;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the SwipeRefreshLayout root itself. parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_session_history, parent, false);
    // A true flag here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Seven ids are checked in order. A failure at the fourth, history, leaves id as R.id.history,
    // which is turned into a resource name for the message after the block.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_container;
      View emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }
      // This nested bind runs as soon as its container is found, ahead of the lookups for history,
      // loading, title and topView.
      EmptyStateLayoutBinding binderemptyContainer = EmptyStateLayoutBinding.bind(emptyContainer);

      id = R.id.error_container;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      FragmentErrorBinding binderrorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.history;
      RecyclerView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the layout root is not a
      // SwipeRefreshLayout and is never reported through the missing-id path.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new FragmentSessionHistoryBinding((SwipeRefreshLayout) rootView, closeButton,
          binderemptyContainer, binderrorContainer, history, loading, refreshLayout, title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
