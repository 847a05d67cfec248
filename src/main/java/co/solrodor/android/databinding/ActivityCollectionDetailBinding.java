/*
 * Holds typed references to the activity_collection_detail layout, whose root is a
 * SwipeRefreshLayout. bind finds the close button, loading bar, program list, title and top view
 * by ID. It binds the included error container through FragmentErrorBinding, and takes the refresh
 * layout to be the root itself. Any missing ID throws with that ID's resource name. The inflate
 * overloads only inflate, optionally attach, and call bind.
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

public final class ActivityCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Binding for the included error layout, built by FragmentErrorBinding.bind from the view found
   * under error_container.
   */
  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView programDetail;

  /**
   * Same object as rootView; both fields refer to the layout root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  private ActivityCollectionDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FragmentErrorBinding errorContainer,
      @NonNull ProgressBar loading, @NonNull RecyclerView programDetail,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorContainer = errorContainer;
    this.loading = loading;
    this.programDetail = programDetail;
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
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the returned view; the parent, if given, only shapes layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view; the block is left with id holding that view's ID,
    // which the code after it reports.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // The included layout's own views are checked inside FragmentErrorBinding.bind, which may
      // itself throw before the remaining lookups run.
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.program_detail;
      RecyclerView programDetail = rootView.findViewById(id);
      if (programDetail == null) {
        break missingId;
      }

      // The refresh layout is taken from the root by cast rather than looked up, so no ID check
      // guards it; a root of another type fails here with a ClassCastException.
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

      return new ActivityCollectionDetailBinding((SwipeRefreshLayout) rootView, closeButton,
          binding_errorContainer, loading, programDetail, refreshLayout, title, topView);
    }
    // Reached only via break; the exception message names the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
