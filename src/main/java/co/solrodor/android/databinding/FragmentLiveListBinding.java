/*
 * Creates or wraps the fragment_live_list layout and exposes six children as typed fields: a
 * guideline, two empty-state texts, the group that holds them, a list and a progress bar. Inflate
 * builds the layout and passes its root to bind. Bind finds every child by id in a fixed order and
 * builds the binding only when all six are present. Otherwise it throws with the name of the first
 * missing id. The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerline;

  @NonNull
  public final TextView emptyPrimary;

  @NonNull
  public final TextView emptySecondary;

  @NonNull
  public final Group emptyState;

  @NonNull
  public final RecyclerView liveListview;

  @NonNull
  public final ProgressBar liveProgressBar;

  private FragmentLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerline, @NonNull TextView emptyPrimary,
      @NonNull TextView emptySecondary, @NonNull Group emptyState,
      @NonNull RecyclerView liveListview, @NonNull ProgressBar liveProgressBar) {
    this.rootView = rootView;
    this.centerline = centerline;
    this.emptyPrimary = emptyPrimary;
    this.emptySecondary = emptySecondary;
    this.emptyState = emptyState;
    this.liveListview = liveListview;
    this.liveProgressBar = liveProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container. The caller must add it
    // somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching, so the attach step below controls placement. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, from centerline to liveProgressBar. For example, if
    // empty_primary and live_listview are both absent, the exception names empty_primary.
    missingId: {
      id = R.id.centerline;
      @Nullable
      Guideline centerline = rootView.findViewById(id);
      if (centerline == null) {
        break missingId;
      }

      id = R.id.empty_primary;
      @Nullable
      TextView emptyPrimary = rootView.findViewById(id);
      if (emptyPrimary == null) {
        break missingId;
      }

      id = R.id.empty_secondary;
      @Nullable
      TextView emptySecondary = rootView.findViewById(id);
      if (emptySecondary == null) {
        break missingId;
      }

      id = R.id.empty_state;
      @Nullable
      Group emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.live_listview;
      @Nullable
      RecyclerView liveListview = rootView.findViewById(id);
      if (liveListview == null) {
        break missingId;
      }

      // This id is camel-case while the others here are snake-case. The layout must use exactly
      // this name, or the lookup returns null and bind throws.
      id = R.id.liveProgressBar;
      @Nullable
      ProgressBar liveProgressBar = rootView.findViewById(id);
      if (liveProgressBar == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root of another type passes every
      // check and then fails here with ClassCastException.
      return new FragmentLiveListBinding((ConstraintLayout) rootView, centerline, emptyPrimary,
          emptySecondary, emptyState, liveListview, liveProgressBar);
    }
    // The id left over from the failed check is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
