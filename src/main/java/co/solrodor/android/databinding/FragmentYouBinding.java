/*
 * Holds typed references to the views of the fragment_you layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order and hands the views of included sub-layouts
 * to their own binding classes. If every lookup succeeds, it builds a holder with all fields
 * final. The first lookup that returns null ends the chain with a NullPointerException naming that
 * id, and getRoot returns the same object that refreshLayout holds.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentYouBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a binding for an included sub-layout rather than a plain view; bind passed the child
   * found under this id to EmptyStateLayoutBinding.bind and kept only the result.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyState;

  @NonNull
  public final FrameLayout errorFragmentContainer;

  @NonNull
  public final SessionFriendsLayoutBinding friends;

  @NonNull
  public final View friendsProgressSeparator;

  @NonNull
  public final SessionHistoryLayoutBinding historyViewGroup;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final SessionActivityLayoutBinding myActivityViewGroup;

  @NonNull
  public final SessionProfileLayoutBinding profileViewGroup;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so listeners set through this field act on the view getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final Group userActivityViewGroup;

  @NonNull
  public final SessionWeeklyProgLayoutBinding weeklyProgress;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field is
   * assigned exactly once from a successful lookup.
   */
  private FragmentYouBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyStateLayoutBinding emptyState, @NonNull FrameLayout errorFragmentContainer,
      @NonNull SessionFriendsLayoutBinding friends, @NonNull View friendsProgressSeparator,
      @NonNull SessionHistoryLayoutBinding historyViewGroup,
      @NonNull ConstraintLayout mainContainer, @NonNull ProgressBar mainProgressBar,
      @NonNull SessionActivityLayoutBinding myActivityViewGroup,
      @NonNull SessionProfileLayoutBinding profileViewGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View separator,
      @NonNull Group userActivityViewGroup,
      @NonNull SessionWeeklyProgLayoutBinding weeklyProgress) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.errorFragmentContainer = errorFragmentContainer;
    this.friends = friends;
    this.friendsProgressSeparator = friendsProgressSeparator;
    this.historyViewGroup = historyViewGroup;
    this.mainContainer = mainContainer;
    this.mainProgressBar = mainProgressBar;
    this.myActivityViewGroup = myActivityViewGroup;
    this.profileViewGroup = profileViewGroup;
    this.refreshLayout = refreshLayout;
    this.separator = separator;
    this.userActivityViewGroup = userActivityViewGroup;
    this.weeklyProgress = weeklyProgress;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back unattached, and it gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params; attaching is
    // a separate addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, when a lookup fails and control leaves the
    // block, it still holds the id of the view that was missing.
    int id;
    // Each successful lookup nests one level deeper, and a null at any level skips the rest and
    // falls to the end of the block. For example, if mainContainer is absent, id keeps the value
    // set just before that lookup, and no later id is assigned.
    missingId: {
      id = 2131362309;
      View emptyState = rootView.findViewById(id);
      if (emptyState != null) {
        // The included view becomes its own binding before the next lookup runs; the plain View is
        // not stored.
        EmptyStateLayoutBinding binding_emptyState = EmptyStateLayoutBinding.bind(emptyState);
        id = 2131362348;
        FrameLayout errorFragmentContainer = rootView.findViewById(id);
        if (errorFragmentContainer != null) {
          id = co.solrodor.android.R.id.friends;
          View friends = rootView.findViewById(id);
          if (friends != null) {
            SessionFriendsLayoutBinding binding_friends = SessionFriendsLayoutBinding.bind(friends);
            id = co.solrodor.android.R.id.friendsProgressSeparator;
            View friendsProgressSeparator = rootView.findViewById(id);
            if (friendsProgressSeparator != null) {
              id = 2131362522;
              View historyViewGroup = rootView.findViewById(id);
              if (historyViewGroup != null) {
                SessionHistoryLayoutBinding binding_historyViewGroup = SessionHistoryLayoutBinding.bind(historyViewGroup);
                id = 2131362651;
                ConstraintLayout mainContainer = rootView.findViewById(id);
                if (mainContainer != null) {
                  id = 2131362654;
                  ProgressBar mainProgressBar = rootView.findViewById(id);
                  if (mainProgressBar != null) {
                    id = 2131362826;
                    View myActivityViewGroup = rootView.findViewById(id);
                    if (myActivityViewGroup != null) {
                      SessionActivityLayoutBinding binding_myActivityViewGroup = SessionActivityLayoutBinding.bind(myActivityViewGroup);
                      id = 2131362995;
                      View profileViewGroup = rootView.findViewById(id);
                      if (profileViewGroup != null) {
                        SessionProfileLayoutBinding binding_profileViewGroup = SessionProfileLayoutBinding.bind(profileViewGroup);
                        // The refresh layout is not looked up: the root is cast, so a root of any
                        // other type fails here with ClassCastException rather than with the
                        // missing-view error.
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                        id = 2131363155;
                        View separator = rootView.findViewById(id);
                        if (separator != null) {
                          id = 2131363449;
                          Group userActivityViewGroup = rootView.findViewById(id);
                          if (userActivityViewGroup != null) {
                            id = co.solrodor.android.R.id.weeklyProgress;
                            View weeklyProgress = rootView.findViewById(id);
                            if (weeklyProgress != null) {
                              SessionWeeklyProgLayoutBinding binding_weeklyProgress = SessionWeeklyProgLayoutBinding.bind(weeklyProgress);
                              // This return is reached only after all twelve child lookups
                              // returned non-null.
                              return new FragmentYouBinding((SwipeRefreshLayout) rootView,
                                  binding_emptyState, errorFragmentContainer, binding_friends,
                                  friendsProgressSeparator, binding_historyViewGroup, mainContainer,
                                  mainProgressBar, binding_myActivityViewGroup,
                                  binding_profileViewGroup, refreshLayout, separator,
                                  userActivityViewGroup, binding_weeklyProgress);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Control gets here only by leaving the block after a failed lookup. getResourceName turns the
    // stored id into its resource name for the message, and it throws Resources.NotFoundException
    // itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
