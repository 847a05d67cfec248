/*
 * Holds typed references to the friends tab layout: a nested empty-state binding, a nested error
 * binding, the friends list and the pull-to-refresh root. inflate builds the layout and hands its
 * root to bind, which resolves every child at once and throws naming the first id it cannot find.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentActivityTabFriendsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyStateLayoutBinding emptyGroup;

  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final RecyclerView friendsRecycler;

  /**
   * Same object as rootView, since bind casts the one root into both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentActivityTabFriendsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateLayoutBinding emptyGroup,
      @NonNull FragmentErrorBinding errorContainer, @NonNull RecyclerView friendsRecycler,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.errorContainer = errorContainer;
    this.friendsRecycler = friendsRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityTabFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityTabFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout params come from parent. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_activity_tab_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityTabFriendsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order decides which missing id is reported: emptyGroup is checked first, then
    // errorContainer, then friendsRecycler.
    missingId: {
      id = R.id.emptyGroup;
      View emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }
      // The found view is handed to its own binding class, so this field holds that wrapper rather
      // than the raw view.
      EmptyStateLayoutBinding binding_emptyGroup = EmptyStateLayoutBinding.bind(emptyGroup);

      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.friendsRecycler;
      RecyclerView friendsRecycler = rootView.findViewById(id);
      if (friendsRecycler == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentActivityTabFriendsBinding((SwipeRefreshLayout) rootView,
          binding_emptyGroup, binding_errorContainer, friendsRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
