/*
 * Wraps an inflated progress_statistics_card layout and exposes only its root LinearLayout, since
 * this binding holds no child views; both inflate overloads end in bind, which checks for null and
 * casts.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgressStatisticsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressStatisticsCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressStatisticsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressStatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; any
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_statistics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressStatisticsCardBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup ever touches rootView, and casting null succeeds,
    // so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressStatisticsCardBinding((LinearLayout) rootView);
  }
}
