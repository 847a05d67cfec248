/*
 * Wraps the activity_mirror_connection layout, whose root is a single FrameLayout, so callers
 * reach it through typed fields instead of id lookups. Both inflate overloads build the view tree
 * and pass it to bind, which casts the root and hands it to the private constructor.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ActivityMirrorConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both arguments, so no child lookup is done.
   */
  @NonNull
  public final FrameLayout connectionContainer;

  private ActivityMirrorConnectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout connectionContainer) {
    this.rootView = rootView;
    this.connectionContainer = connectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMirrorConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mirror_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorConnectionBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout connectionContainer = (FrameLayout) rootView;

    return new ActivityMirrorConnectionBinding((FrameLayout) rootView, connectionContainer);
  }
}
