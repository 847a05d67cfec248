/*
 * Gives typed access to the pre_workout_equipment layout's title, divider and RecyclerView,
 * together with its root container. inflate builds the layout and hands its root to bind. bind
 * looks up the three children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class PreWorkoutEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns; bind takes it straight from the root view instead of from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout preWorkoutEquipmentContainer;

  @NonNull
  public final View preWorkoutEquipmentDivider;

  @NonNull
  public final RecyclerView preWorkoutEquipmentList;

  @NonNull
  public final TextView preWorkoutEquipmentTitle;

  private PreWorkoutEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout preWorkoutEquipmentContainer,
      @NonNull View preWorkoutEquipmentDivider, @NonNull RecyclerView preWorkoutEquipmentList,
      @NonNull TextView preWorkoutEquipmentTitle) {
    this.rootView = rootView;
    this.preWorkoutEquipmentContainer = preWorkoutEquipmentContainer;
    this.preWorkoutEquipmentDivider = preWorkoutEquipmentDivider;
    this.preWorkoutEquipmentList = preWorkoutEquipmentList;
    this.preWorkoutEquipmentTitle = preWorkoutEquipmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pre_workout_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the container, so it can never trigger the break; a root of
      // another class fails here with ClassCastException before any child is searched.
      ConstraintLayout preWorkoutEquipmentContainer = (ConstraintLayout) rootView;

      id = R.id.preWorkoutEquipmentDivider;
      // Kept as a plain View with no cast, so any view class carrying this id is accepted.
      View preWorkoutEquipmentDivider = rootView.findViewById(id);
      if (preWorkoutEquipmentDivider == null) {
        break missingId;
      }

      id = R.id.preWorkoutEquipmentList;
      RecyclerView preWorkoutEquipmentList = (RecyclerView) rootView.findViewById(id);
      if (preWorkoutEquipmentList == null) {
        break missingId;
      }

      id = R.id.preWorkoutEquipmentTitle;
      TextView preWorkoutEquipmentTitle = (TextView) rootView.findViewById(id);
      if (preWorkoutEquipmentTitle == null) {
        break missingId;
      }

      return new PreWorkoutEquipmentBinding((ConstraintLayout) rootView,
          preWorkoutEquipmentContainer, preWorkoutEquipmentDivider, preWorkoutEquipmentList,
          preWorkoutEquipmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
