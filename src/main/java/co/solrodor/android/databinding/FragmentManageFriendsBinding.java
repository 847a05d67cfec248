/*
 * Creates or wraps the fragment_manage_friends layout, whose root is a SwipeRefreshLayout. It
 * exposes its search bar, list, loading indicators, title and two included sub-layouts through
 * typed fields. Inflate builds the layout and passes the root to bind. Bind finds each child by id
 * in field order and wraps the two included sections in their own bindings before continuing. It
 * builds the binding only when every lookup succeeds, and otherwise throws with the first missing
 * id. The refreshLayout field is not looked up: it is the root itself.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentManageFriendsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView content;

  /**
   * This holds a nested binding rather than a view. Its views are reached through emptyState's own
   * fields and its own root.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyState;

  @NonNull
  public final Barrier endWidgets;

  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final ProgressBar loading;

  /**
   * This is the same object as the private root, stored again so callers can reach it by this name
   * without calling getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  private FragmentManageFriendsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView clearSearch, @NonNull ImageButton closeButton,
      @NonNull RecyclerView content, @NonNull EmptyStateLayoutBinding emptyState,
      @NonNull Barrier endWidgets, @NonNull FragmentErrorBinding errorContainer,
      @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull EditText search, @NonNull CardView searchCard, @NonNull ImageView searchIcon,
      @NonNull ProgressBar searchLoading, @NonNull TextView title,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.closeButton = closeButton;
    this.content = content;
    this.emptyState = emptyState;
    this.endWidgets = endWidgets;
    this.errorContainer = errorContainer;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchCard = searchCard;
    this.searchIcon = searchIcon;
    this.searchLoading = searchLoading;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the step below decides whether it joins the parent. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_manage_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is clearSearch, closeButton, content, emptyState, endWidgets, errorContainer,
    // loading, then the search views, title and topView. The first absent view in that order is
    // the one reported.
    missingId: {
      id = R.id.clearSearch;
      @Nullable
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.closeButton;
      @Nullable
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      @Nullable
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // This is fetched as a plain View because it is the root of an included layout. Only its
      // presence is checked here, before it is handed to its own binding.
      id = R.id.emptyState;
      @Nullable
      View emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }
      // This runs before the later lookups. Anything this call throws leaves bind directly,
      // without going through the message at the end of this method.
      EmptyStateLayoutBinding binding_emptyState = EmptyStateLayoutBinding.bind(emptyState);

      id = R.id.endWidgets;
      @Nullable
      Barrier endWidgets = rootView.findViewById(id);
      if (endWidgets == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      @Nullable
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // This is handled the same way as emptyState. The included error layout is wrapped in its
      // own binding as soon as it is found.
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.loading;
      @Nullable
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // No lookup or id update happens here, because the root is the refresh layout. If the root
      // has another type, this cast throws ClassCastException rather than the missing-view
      // exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.search;
      @Nullable
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCard;
      @Nullable
      CardView searchCard = rootView.findViewById(id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      @Nullable
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLoading;
      @Nullable
      ProgressBar searchLoading = rootView.findViewById(id);
      if (searchLoading == null) {
        break missingId;
      }

      id = R.id.title;
      @Nullable
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // topView is a ConstraintLayout inside the root and is checked last. If it is absent, the
      // message names topView even when every other view exists.
      id = R.id.topView;
      @Nullable
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as refreshLayout, so getRoot and
      // refreshLayout return the same object.
      return new FragmentManageFriendsBinding((SwipeRefreshLayout) rootView, clearSearch,
          closeButton, content, binding_emptyState, endWidgets, binding_errorContainer, loading,
          refreshLayout, search, searchCard, searchIcon, searchLoading, title, topView);
    }
    // id holds the value assigned just before the failed check, so the message names the view that
    // was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
