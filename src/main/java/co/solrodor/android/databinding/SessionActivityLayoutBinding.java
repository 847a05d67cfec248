/*
 * Binds a session_activity_layout view tree to typed fields: three ActivityView slots, a title
 * TextView and a Button, all under a ConstraintLayout root that is also exposed as
 * historyContainer. inflate builds the views and passes the root to bind. bind casts the root
 * first, then finds the five children by ID and throws with the resource name of the first one
 * absent. The private constructor stores all seven references, and they do not change afterwards.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.ActivityView;

public final class SessionActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind casts the root itself, so this field and rootView refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout historyContainer;

  @NonNull
  public final ActivityView latestActivityBottom;

  @NonNull
  public final ActivityView latestActivityMiddle;

  @NonNull
  public final ActivityView latestActivityTop;

  @NonNull
  public final TextView myActivityTitle;

  @NonNull
  public final Button seeAllActivity;

  /**
   * Private, so every instance comes from bind with all children already found.
   */
  private SessionActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout historyContainer, @NonNull ActivityView latestActivityBottom,
      @NonNull ActivityView latestActivityMiddle, @NonNull ActivityView latestActivityTop,
      @NonNull TextView myActivityTitle, @NonNull Button seeAllActivity) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.latestActivityBottom = latestActivityBottom;
    this.latestActivityMiddle = latestActivityMiddle;
    this.latestActivityTop = latestActivityTop;
    this.myActivityTitle = myActivityTitle;
    this.seeAllActivity = seeAllActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.session_activity_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionActivityLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing ID is reported.
    ConstraintLayout historyContainer = (ConstraintLayout) rootView;

    // Each step updates id before its lookup, so after a break id names the missing view.
    int id;
    // The first missing child breaks to the exception. For example, if latestActivityTop is
    // absent, the bottom and middle slots are found, id holds R.id.latestActivityTop, and
    // myActivityTitle and seeAllActivity are never searched for.
    missingId: {
      id = R.id.latestActivityBottom;
      ActivityView latestActivityBottom = rootView.findViewById(R.id.latestActivityBottom);
      if (latestActivityBottom == null) {
        break missingId;
      }

      id = R.id.latestActivityMiddle;
      ActivityView latestActivityMiddle = rootView.findViewById(R.id.latestActivityMiddle);
      if (latestActivityMiddle == null) {
        break missingId;
      }

      id = R.id.latestActivityTop;
      ActivityView latestActivityTop = rootView.findViewById(R.id.latestActivityTop);
      if (latestActivityTop == null) {
        break missingId;
      }

      id = R.id.myActivityTitle;
      TextView myActivityTitle = rootView.findViewById(R.id.myActivityTitle);
      if (myActivityTitle == null) {
        break missingId;
      }

      id = R.id.seeAllActivity;
      Button seeAllActivity = rootView.findViewById(R.id.seeAllActivity);
      if (seeAllActivity == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as historyContainer.
      return new SessionActivityLayoutBinding((ConstraintLayout) rootView, historyContainer,
          latestActivityBottom, latestActivityMiddle, latestActivityTop, myActivityTitle,
          seeAllActivity);
    }
    // Resolves the failing ID to its resource name, so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
