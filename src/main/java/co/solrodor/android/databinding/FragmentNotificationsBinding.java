/*
 * Gives typed access to the fragment_notifications layout: a SwipeRefreshLayout root holding a
 * progress bar, a RecyclerView and two included sub-layouts. Each included sub-layout is wrapped
 * in its own binding. bind finds each included root by id and immediately passes it to that
 * layout's own bind. The outer binding therefore exists only if every nested binding was built
 * first.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding built from the view with id emptyGroup, not a raw view. Its children are
   * reached through this object.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyGroup;

  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView notifications;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentNotificationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateLayoutBinding emptyGroup, @NonNull FragmentErrorBinding errorContainer,
      @NonNull ProgressBar loading, @NonNull RecyclerView notifications,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.errorContainer = errorContainer;
    this.loading = loading;
    this.notifications = notifications;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout root. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyGroup;
      // The included view is fetched as a plain View because it is only used as the root handed to
      // the nested bind.
      View emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }
      // Runs before errorContainer is looked up, so any exception thrown by the nested bind
      // propagates out of this method and later ids are never checked.
      EmptyStateLayoutBinding binding_emptyGroup = EmptyStateLayoutBinding.bind(emptyGroup);

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // The error container's nested binding is likewise built immediately after its view is
      // found.
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notifications;
      RecyclerView notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would be.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentNotificationsBinding((SwipeRefreshLayout) rootView, binding_emptyGroup,
          binding_errorContainer, loading, notifications, refreshLayout);
    }
    // id holds the last id assigned before the break, for example R.id.loading when both included
    // layouts resolve but the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
