/*
 * Binds the fragment_friend layout, whose root is a SwipeRefreshLayout, to typed fields for a back
 * arrow, a content group, a loading overlay, containers, a separator and four included sections.
 * Either inflate path builds the tree and passes its root to bind. bind checks each view by id in
 * field order, wraps each included section in its own binding, and throws a NullPointerException
 * naming the first id it cannot find. Once built, the holder's fields never change, and
 * refreshLayout and getRoot return the same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Group contentGroup;

  /**
   * Holds a nested binding for the included empty-state layout rather than its bare view; that
   * binding's own fields expose the inner views.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyStateViewGroup;

  @NonNull
  public final FrameLayout errorFragmentContainer;

  @NonNull
  public final SessionHistoryLayoutBinding historyViewGroup;

  @NonNull
  public final ProgressBar loadingOverlay;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final View profileSessionSeparator;

  @NonNull
  public final SessionProfileLayoutBinding profileViewGroup;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * refer to the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SessionActivityLayoutBinding userActivityViewGroup;

  private FragmentFriendBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView backArrow, @NonNull Group contentGroup,
      @NonNull EmptyStateLayoutBinding emptyStateViewGroup,
      @NonNull FrameLayout errorFragmentContainer,
      @NonNull SessionHistoryLayoutBinding historyViewGroup, @NonNull ProgressBar loadingOverlay,
      @NonNull ConstraintLayout mainContainer, @NonNull View profileSessionSeparator,
      @NonNull SessionProfileLayoutBinding profileViewGroup,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SessionActivityLayoutBinding userActivityViewGroup) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.contentGroup = contentGroup;
    this.emptyStateViewGroup = emptyStateViewGroup;
    this.errorFragmentContainer = errorFragmentContainer;
    this.historyViewGroup = historyViewGroup;
    this.loadingOverlay = loadingOverlay;
    this.mainContainer = mainContainer;
    this.profileSessionSeparator = profileSessionSeparator;
    this.profileViewGroup = profileViewGroup;
    this.refreshLayout = refreshLayout;
    this.userActivityViewGroup = userActivityViewGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not resolved against any container,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order; a null result stores that id and leaves the labeled block, so
      // a layout missing both contentGroup and mainContainer reports only contentGroup.
      ImageView backArrow = rootView.findViewById(R.id.backArrow);
      if (backArrow == null) {
        id = R.id.backArrow;
        break missingId;
      }

      Group contentGroup = rootView.findViewById(R.id.contentGroup);
      if (contentGroup == null) {
        id = R.id.contentGroup;
        break missingId;
      }

      View emptyStateViewGroup = rootView.findViewById(R.id.emptyStateViewGroup);
      if (emptyStateViewGroup == null) {
        id = R.id.emptyStateViewGroup;
        break missingId;
      }
      // Binding the included section here checks its inner views right away, so a missing inner
      // view throws from the nested bind before any later outer lookup runs.
      EmptyStateLayoutBinding binding_emptyStateViewGroup = EmptyStateLayoutBinding.bind(emptyStateViewGroup);

      FrameLayout errorFragmentContainer = rootView.findViewById(R.id.errorFragmentContainer);
      if (errorFragmentContainer == null) {
        id = R.id.errorFragmentContainer;
        break missingId;
      }

      View historyViewGroup = rootView.findViewById(R.id.historyViewGroup);
      if (historyViewGroup == null) {
        id = R.id.historyViewGroup;
        break missingId;
      }
      SessionHistoryLayoutBinding binding_historyViewGroup = SessionHistoryLayoutBinding.bind(historyViewGroup);

      ProgressBar loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
      if (loadingOverlay == null) {
        id = R.id.loadingOverlay;
        break missingId;
      }

      ConstraintLayout mainContainer = rootView.findViewById(R.id.mainContainer);
      if (mainContainer == null) {
        id = R.id.mainContainer;
        break missingId;
      }

      View profileSessionSeparator = rootView.findViewById(R.id.profileSessionSeparator);
      if (profileSessionSeparator == null) {
        id = R.id.profileSessionSeparator;
        break missingId;
      }

      View profileViewGroup = rootView.findViewById(R.id.profileViewGroup);
      if (profileViewGroup == null) {
        id = R.id.profileViewGroup;
        break missingId;
      }
      SessionProfileLayoutBinding binding_profileViewGroup = SessionProfileLayoutBinding.bind(profileViewGroup);

      // The refresh layout is the root view, so it is cast rather than searched for; a root of
      // another type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      View userActivityViewGroup = rootView.findViewById(R.id.userActivityViewGroup);
      if (userActivityViewGroup == null) {
        id = R.id.userActivityViewGroup;
        break missingId;
      }
      SessionActivityLayoutBinding binding_userActivityViewGroup = SessionActivityLayoutBinding.bind(userActivityViewGroup);

      return new FragmentFriendBinding((SwipeRefreshLayout) rootView, backArrow, contentGroup,
          binding_emptyStateViewGroup, errorFragmentContainer, binding_historyViewGroup,
          loadingOverlay, mainContainer, profileSessionSeparator, binding_profileViewGroup,
          refreshLayout, binding_userActivityViewGroup);
    }
    // getResourceName turns the stored integer id into a readable name of the form
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
