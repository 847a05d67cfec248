/*
 * Binds the preloaded-workouts screen layout, exposing twenty-three child views and the
 * ConstraintLayout root as final typed fields. inflate builds the tree from
 * R.layout.activity_preloaded_workouts and passes it to bind. bind resolves the ids one by one in
 * a fixed order and calls the private constructor only if none is missing. The layout has three
 * Groups (empty, loading and not-connected) that switch sets of views together, and two progress
 * bars. The first missing id is turned into its resource name and thrown in a
 * NullPointerException, and no partial binding is ever returned.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityPreloadedWorkoutsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind obtains it by casting the view it was
   * given, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout availabilityView;

  @NonNull
  public final Guideline centerline;

  @NonNull
  public final Button clearAllButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView emptyPrimary;

  @NonNull
  public final TextView emptySecondary;

  /**
   * emptyState, loadingOverlay and notConnectedState are ConstraintLayout Groups. Setting the
   * visibility of one applies it to every view that Group references.
   */
  @NonNull
  public final Group emptyState;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Group loadingOverlay;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final ImageView notConnectedIcon;

  @NonNull
  public final TextView notConnectedPrimary;

  @NonNull
  public final TextView notConnectedSecondary;

  @NonNull
  public final Group notConnectedState;

  @NonNull
  public final ImageView preloadIcon;

  /**
   * progressBar and progressCircular are separate ProgressBar instances under different ids, so
   * updating one leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView scenarioTitle;

  @NonNull
  public final TextView timeAvailableTextView;

  @NonNull
  public final TextView timeUsedTextView;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * A FrameLayout under its own id; bind requires it to be present like every other field here.
   */
  @NonNull
  public final FrameLayout transparentLayer;

  /**
   * Private, so instances exist only through bind, after each of the twenty-four arguments has
   * been checked or cast.
   */
  private ActivityPreloadedWorkoutsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout availabilityView, @NonNull Guideline centerline,
      @NonNull Button clearAllButton, @NonNull ImageButton closeButton,
      @NonNull Button connectButton, @NonNull TextView emptyPrimary,
      @NonNull TextView emptySecondary, @NonNull Group emptyState, @NonNull RecyclerView listView,
      @NonNull Group loadingOverlay, @NonNull LinearLayout mainContainer,
      @NonNull ImageView notConnectedIcon, @NonNull TextView notConnectedPrimary,
      @NonNull TextView notConnectedSecondary, @NonNull Group notConnectedState,
      @NonNull ImageView preloadIcon, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressCircular, @NonNull TextView scenarioTitle,
      @NonNull TextView timeAvailableTextView, @NonNull TextView timeUsedTextView,
      @NonNull ConstraintLayout topView, @NonNull FrameLayout transparentLayer) {
    this.rootView = rootView;
    this.availabilityView = availabilityView;
    this.centerline = centerline;
    this.clearAllButton = clearAllButton;
    this.closeButton = closeButton;
    this.connectButton = connectButton;
    this.emptyPrimary = emptyPrimary;
    this.emptySecondary = emptySecondary;
    this.emptyState = emptyState;
    this.listView = listView;
    this.loadingOverlay = loadingOverlay;
    this.mainContainer = mainContainer;
    this.notConnectedIcon = notConnectedIcon;
    this.notConnectedPrimary = notConnectedPrimary;
    this.notConnectedSecondary = notConnectedSecondary;
    this.notConnectedState = notConnectedState;
    this.preloadIcon = preloadIcon;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.scenarioTitle = scenarioTitle;
    this.timeAvailableTextView = timeAvailableTextView;
    this.timeUsedTextView = timeUsedTextView;
    this.topView = topView;
    this.transparentLayer = transparentLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloadedWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloadedWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params fitting that container
    // without attaching the root. addView then attaches it, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preloaded_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloadedWorkoutsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The first null result breaks here to the error path. Reaching the constructor call means all
    // twenty-three lookups found a view.
    missingId: {
      id = R.id.availabilityView;
      ConstraintLayout availabilityView = rootView.findViewById(id);
      if (availabilityView == null) {
        break missingId;
      }

      // R.id.centerline, R.id.close_button and similar ids are app-wide constants that other
      // layouts can reuse. findViewById here searches only rootView's own tree, so a match from
      // another screen cannot be picked up.
      id = R.id.centerline;
      Guideline centerline = rootView.findViewById(id);
      if (centerline == null) {
        break missingId;
      }

      id = R.id.clearAllButton;
      // A view of another class under this id makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      Button clearAllButton = rootView.findViewById(id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.connect_button;
      Button connectButton = rootView.findViewById(id);
      if (connectButton == null) {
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

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      Group loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.not_connected_icon;
      ImageView notConnectedIcon = rootView.findViewById(id);
      if (notConnectedIcon == null) {
        break missingId;
      }

      id = R.id.not_connected_primary;
      TextView notConnectedPrimary = rootView.findViewById(id);
      if (notConnectedPrimary == null) {
        break missingId;
      }

      id = R.id.not_connected_secondary;
      TextView notConnectedSecondary = rootView.findViewById(id);
      if (notConnectedSecondary == null) {
        break missingId;
      }

      id = R.id.not_connected_state;
      Group notConnectedState = rootView.findViewById(id);
      if (notConnectedState == null) {
        break missingId;
      }

      id = R.id.preload_icon;
      ImageView preloadIcon = rootView.findViewById(id);
      if (preloadIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = rootView.findViewById(id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.scenario_title;
      TextView scenarioTitle = rootView.findViewById(id);
      if (scenarioTitle == null) {
        break missingId;
      }

      id = R.id.timeAvailableTextView;
      TextView timeAvailableTextView = rootView.findViewById(id);
      if (timeAvailableTextView == null) {
        break missingId;
      }

      id = R.id.timeUsedTextView;
      TextView timeUsedTextView = rootView.findViewById(id);
      if (timeUsedTextView == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.transparentLayer;
      FrameLayout transparentLayer = rootView.findViewById(id);
      if (transparentLayer == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout fails
      // here even when every child lookup succeeded.
      return new ActivityPreloadedWorkoutsBinding((ConstraintLayout) rootView, availabilityView,
          centerline, clearAllButton, closeButton, connectButton, emptyPrimary, emptySecondary,
          emptyState, listView, loadingOverlay, mainContainer, notConnectedIcon, notConnectedPrimary,
          notConnectedSecondary, notConnectedState, preloadIcon, progressBar, progressCircular,
          scenarioTitle, timeAvailableTextView, timeUsedTextView, topView, transparentLayer);
    }
    // Example: if availabilityView through progressBar resolve but progressCircular is absent, id
    // holds R.id.progressCircular. getResourceName yields that id's package:type/entry name, and
    // the exception reports only that one view even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
