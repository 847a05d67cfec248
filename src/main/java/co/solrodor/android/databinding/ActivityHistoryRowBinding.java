/*
 * Wraps the activity_history_row layout, whose root is itself an ActivityView, so bind searches
 * for nothing. It only checks and casts the root, and getRoot and the activity field both return
 * that one object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.ActivityView;

public final class ActivityHistoryRowBinding implements ViewBinding {
  @NonNull
  private final ActivityView rootView;

  @NonNull
  public final ActivityView activity;

  private ActivityHistoryRowBinding(@NonNull ActivityView rootView, @NonNull ActivityView activity) {
    this.rootView = rootView;
    this.activity = activity;
  }

  @Override
  @NonNull
  public ActivityView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryRowBinding bind(@NonNull View rootView) {
    // A null cast would pass silently, so this check is what rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ActivityView fails here with ClassCastException.
    ActivityView activity = (ActivityView) rootView;

    return new ActivityHistoryRowBinding((ActivityView) rootView, activity);
  }
}
