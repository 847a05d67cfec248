/*
 * Binds the on-demand screen layout, exposing sixteen child views plus the ConstraintLayout root
 * as final typed fields. inflate turns R.layout.activity_ondemand into a view tree and delegates
 * to bind, which resolves the children by id one after another in a fixed order. The first lookup
 * that returns null stops the chain, and its stored id becomes a resource name in the thrown
 * NullPointerException. The constructor runs only when every lookup succeeds, and no lookups
 * happen afterwards, so the fields stay tied to the tree that was bound.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ActivityOndemandBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline: it positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline centerline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button emptyButton;

  @NonNull
  public final TextView emptyPrimary;

  @NonNull
  public final TextView emptySecondary;

  /**
   * A ConstraintLayout Group: its visibility applies to the views it references, so the
   * empty-state views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group emptyState;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ConstraintLayout filterButtonContainer;

  @NonNull
  public final TextView filterCountTextView;

  @NonNull
  public final ImageView filterIcon;

  /**
   * genreTabs and listView are both RecyclerViews and need an adapter set from outside before they
   * show items.
   */
  @NonNull
  public final RecyclerView genreTabs;

  @NonNull
  public final CardView genreTabsCard;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView scenarioTitle;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityOndemandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerline, @NonNull ImageButton closeButton, @NonNull Button emptyButton,
      @NonNull TextView emptyPrimary, @NonNull TextView emptySecondary, @NonNull Group emptyState,
      @NonNull TextView filterButton, @NonNull ConstraintLayout filterButtonContainer,
      @NonNull TextView filterCountTextView, @NonNull ImageView filterIcon,
      @NonNull RecyclerView genreTabs, @NonNull CardView genreTabsCard,
      @NonNull RecyclerView listView, @NonNull ProgressBar loadingView,
      @NonNull TextView scenarioTitle, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.centerline = centerline;
    this.closeButton = closeButton;
    this.emptyButton = emptyButton;
    this.emptyPrimary = emptyPrimary;
    this.emptySecondary = emptySecondary;
    this.emptyState = emptyState;
    this.filterButton = filterButton;
    this.filterButtonContainer = filterButtonContainer;
    this.filterCountTextView = filterCountTextView;
    this.filterIcon = filterIcon;
    this.genreTabs = genreTabs;
    this.genreTabsCard = genreTabsCard;
    this.listView = listView;
    this.loadingView = loadingView;
    this.scenarioTitle = scenarioTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOndemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOndemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout params for that container
    // without attaching it. The explicit addView then attaches it, and it throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_ondemand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOndemandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A null lookup breaks out of this block to the error path below. The constructor call at the
    // end is reached only if none of the sixteen lookups broke out.
    missingId: {
      id = R.id.centerline;
      // findViewById searches only rootView and its descendants. A view of a different class under
      // the same id makes this assignment throw ClassCastException rather than take the
      // missing-view path.
      Guideline centerline = rootView.findViewById(id);
      if (centerline == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = rootView.findViewById(id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_primary;
      TextView emptyPrimary = rootView.findViewById(id);
      if (emptyPrimary == null) {
        break missingId;
      }

      id = R.id.empty_secondary;
      TextView emptySecondary = rootView.findViewById(id);
      if (emptySecondary == null) {
        break missingId;
      }

      id = R.id.empty_state;
      Group emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterButtonContainer;
      ConstraintLayout filterButtonContainer = rootView.findViewById(id);
      if (filterButtonContainer == null) {
        break missingId;
      }

      id = R.id.filterCountTextView;
      TextView filterCountTextView = rootView.findViewById(id);
      if (filterCountTextView == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.genreTabs;
      RecyclerView genreTabs = rootView.findViewById(id);
      if (genreTabs == null) {
        break missingId;
      }

      id = R.id.genreTabsCard;
      CardView genreTabsCard = rootView.findViewById(id);
      if (genreTabsCard == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scenario_title;
      TextView scenarioTitle = rootView.findViewById(id);
      if (scenarioTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityOndemandBinding((ConstraintLayout) rootView, centerline, closeButton,
          emptyButton, emptyPrimary, emptySecondary, emptyState, filterButton,
          filterButtonContainer, filterCountTextView, filterIcon, genreTabs, genreTabsCard,
          listView, loadingView, scenarioTitle, topView);
    }
    // Example: if centerline through filterIcon all resolve but genreTabs is absent, id holds
    // R.id.genreTabs. The message then carries that id's package:type/entry name, which reports
    // genreTabs and none of the lookups that come after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
