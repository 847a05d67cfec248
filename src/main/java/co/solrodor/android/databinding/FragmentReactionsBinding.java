/*
 * Maps the fragment_reactions layout, whose root is a SwipeRefreshLayout, to typed fields. bind
 * looks up each child in order, stops at the first missing one and reports it by resource name.
 * The toolbar include is wrapped in its own binding, and refreshLayout is the root itself rather
 * than a view found by ID. inflate creates the tree from the resource and hands it to bind.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.ActivityView;

import com.google.android.material.tabs.TabLayout;

public final class FragmentReactionsBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; both come from the root passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ActivityView activityCard;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Binding of the included toolbar, built by BackToolbarLayoutBinding.bind from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final BackToolbarLayoutBinding toolbar;

  /**
   * Typed only as View; bind checks that it exists but not what class it is.
   */
  @NonNull
  public final View toolbarDiv;

  private FragmentReactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ActivityView activityCard, @NonNull FrameLayout contentView,
      @NonNull ProgressBar loading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabs, @NonNull BackToolbarLayoutBinding toolbar,
      @NonNull View toolbarDiv) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.contentView = contentView;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarDiv = toolbarDiv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw with id still set to that view's ID, e.g. R.id.tabs when
    // the tab layout is missing.
    missingId: {
      id = R.id.activityCard;
      ActivityView activityCard = rootView.findViewById(id);
      if (activityCard == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException before tabs, toolbar and toolbarDiv are
      // searched.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Children of the included toolbar are resolved by its own binding class; this method only
      // confirms that the include root exists.
      BackToolbarLayoutBinding toolbarBinding = BackToolbarLayoutBinding.bind(toolbar);

      id = R.id.toolbarDiv;
      View toolbarDiv = rootView.findViewById(id);
      if (toolbarDiv == null) {
        break missingId;
      }

      return new FragmentReactionsBinding((SwipeRefreshLayout) rootView, activityCard, contentView,
          loading, swipeRefreshLayout, tabs, toolbarBinding, toolbarDiv);
    }
    // Reached only via a break; converts the recorded ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
