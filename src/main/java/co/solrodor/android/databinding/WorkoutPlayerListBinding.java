/*
 * Binds workout_player_list, whose root is a RecyclerView with no child views to look up. bind
 * performs no id search; it only checks the root for null and casts it. As a result,
 * workoutPlayerRecyclerView and getRoot return the same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class WorkoutPlayerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView workoutPlayerRecyclerView;

  private WorkoutPlayerListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView workoutPlayerRecyclerView) {
    this.rootView = rootView;
    this.workoutPlayerRecyclerView = workoutPlayerRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the list is returned unattached, and its layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching happens by hand below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.workout_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutPlayerListBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView workoutPlayerRecyclerView = (RecyclerView) rootView;
    return new WorkoutPlayerListBinding((RecyclerView) rootView, workoutPlayerRecyclerView);
  }
}
