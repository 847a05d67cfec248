/*
 * Inflates or wraps session_weekly_prog_layout and keeps typed references to its parts: a pager
 * inside a NestedScrollableHost, previous and next ImageButtons, title and period TextViews, a
 * loading ProgressBar, an error TextView and a header divider. inflate builds the tree and calls
 * bind. bind looks up all nine children by id, in a fixed order, before it casts the root, then
 * stores everything in public final fields. The first lookup that returns null makes bind throw a
 * NullPointerException naming that id. The root is exposed both by getRoot and as weeklyProgress.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.solrodor.android.R;
import co.solrodor.android.shared.NestedScrollableHost;

public final class SessionWeeklyProgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView progressError;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View progressHeaderDivider;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final ImageButton progressNextButton;

  @NonNull
  public final ViewPager2 progressPager;

  @NonNull
  public final NestedScrollableHost progressPagerHost;

  @NonNull
  public final TextView progressPeriod;

  @NonNull
  public final ImageButton progressPrevButton;

  @NonNull
  public final TextView progressTitle;

  /**
   * Not found by id: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout weeklyProgress;

  private SessionWeeklyProgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView progressError, @NonNull View progressHeaderDivider,
      @NonNull ProgressBar progressLoading, @NonNull ImageButton progressNextButton,
      @NonNull ViewPager2 progressPager, @NonNull NestedScrollableHost progressPagerHost,
      @NonNull TextView progressPeriod, @NonNull ImageButton progressPrevButton,
      @NonNull TextView progressTitle, @NonNull ConstraintLayout weeklyProgress) {
    this.rootView = rootView;
    this.progressError = progressError;
    this.progressHeaderDivider = progressHeaderDivider;
    this.progressLoading = progressLoading;
    this.progressNextButton = progressNextButton;
    this.progressPager = progressPager;
    this.progressPagerHost = progressPagerHost;
    this.progressPeriod = progressPeriod;
    this.progressPrevButton = progressPrevButton;
    this.progressTitle = progressTitle;
    this.weeklyProgress = weeklyProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionWeeklyProgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionWeeklyProgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params even when not attaching; addView below attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.session_weekly_prog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionWeeklyProgLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookup order is progressError, progressHeaderDivider, progressLoading, progressNextButton,
    // progressPager, progressPagerHost, progressPeriod, progressPrevButton, progressTitle. It runs
    // alphabetically by id name, not by nesting, since findViewById searches the whole subtree. id
    // holds the current step, so a failure reports exactly the view that was not found.
    missingId: {
      id = R.id.progressError;
      TextView progressError = rootView.findViewById(id);
      if (progressError == null) {
        break missingId;
      }

      id = R.id.progressHeaderDivider;
      View progressHeaderDivider = rootView.findViewById(id);
      if (progressHeaderDivider == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progressNextButton;
      ImageButton progressNextButton = rootView.findViewById(id);
      if (progressNextButton == null) {
        break missingId;
      }

      id = R.id.progressPager;
      ViewPager2 progressPager = rootView.findViewById(id);
      if (progressPager == null) {
        break missingId;
      }

      id = R.id.progressPagerHost;
      NestedScrollableHost progressPagerHost = rootView.findViewById(id);
      if (progressPagerHost == null) {
        break missingId;
      }

      id = R.id.progressPeriod;
      TextView progressPeriod = rootView.findViewById(id);
      if (progressPeriod == null) {
        break missingId;
      }

      id = R.id.progressPrevButton;
      ImageButton progressPrevButton = rootView.findViewById(id);
      if (progressPrevButton == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = rootView.findViewById(id);
      if (progressTitle == null) {
        break missingId;
      }

      // Here the root cast runs after every lookup, so a missing child is reported before a root
      // that is not a ConstraintLayout would fail with ClassCastException.
      ConstraintLayout weeklyProgress = (ConstraintLayout) rootView;

      return new SessionWeeklyProgLayoutBinding((ConstraintLayout) rootView, progressError,
          progressHeaderDivider, progressLoading, progressNextButton, progressPager,
          progressPagerHost, progressPeriod, progressPrevButton, progressTitle, weeklyProgress);
    }
    // Reached only through break. For example, if progressPager alone is absent, the first four
    // lookups succeed and the message names progressPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
