/*
 * Binds the fragment_home layout to eight typed views: a list, two text views, three image views,
 * a refresh layout and a top container. Either inflate path builds the tree and passes its root to
 * bind. bind finds every view by id in field order and builds the holder only if all are present;
 * otherwise it throws a NullPointerException naming the first missing id. Here the refresh layout
 * is a child found by id, while the root is a ConstraintLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeListview;

  @NonNull
  public final TextView lastWorkoutTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView profileSettingsBackground;

  @NonNull
  public final ImageView profileSettingsIcon;

  /**
   * A child of the root found by id, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView welcomeTextView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeListview, @NonNull TextView lastWorkoutTextView,
      @NonNull ImageView profileImageView, @NonNull ImageView profileSettingsBackground,
      @NonNull ImageView profileSettingsIcon, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout topView, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.homeListview = homeListview;
    this.lastWorkoutTextView = lastWorkoutTextView;
    this.profileImageView = profileImageView;
    this.profileSettingsBackground = profileSettingsBackground;
    this.profileSettingsIcon = profileSettingsIcon;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.welcomeTextView = welcomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups run in field order; the first null stores its id and breaks out, so a missing
    // profileSettingsIcon is reported even if topView and welcomeTextView are also missing.
    missingId: {
      RecyclerView homeListview = rootView.findViewById(R.id.homeListview);
      if (homeListview == null) {
        id = R.id.homeListview;
        break missingId;
      }

      TextView lastWorkoutTextView = rootView.findViewById(R.id.lastWorkoutTextView);
      if (lastWorkoutTextView == null) {
        id = R.id.lastWorkoutTextView;
        break missingId;
      }

      ImageView profileImageView = rootView.findViewById(R.id.profileImageView);
      if (profileImageView == null) {
        id = R.id.profileImageView;
        break missingId;
      }

      ImageView profileSettingsBackground = rootView.findViewById(R.id.profileSettingsBackground);
      if (profileSettingsBackground == null) {
        id = R.id.profileSettingsBackground;
        break missingId;
      }

      ImageView profileSettingsIcon = rootView.findViewById(R.id.profileSettingsIcon);
      if (profileSettingsIcon == null) {
        id = R.id.profileSettingsIcon;
        break missingId;
      }

      SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      ConstraintLayout topView = rootView.findViewById(R.id.topView);
      if (topView == null) {
        id = R.id.topView;
        break missingId;
      }

      TextView welcomeTextView = rootView.findViewById(R.id.welcomeTextView);
      if (welcomeTextView == null) {
        id = R.id.welcomeTextView;
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout, which
      // throws ClassCastException for another root type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeListview, lastWorkoutTextView,
          profileImageView, profileSettingsBackground, profileSettingsIcon, refreshLayout, topView,
          welcomeTextView);
    }
    // getResourceName turns the recorded integer id into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
