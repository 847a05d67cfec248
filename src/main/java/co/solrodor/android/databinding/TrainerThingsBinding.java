/*
 * Gives typed access to the trainer_things layout. Its root ConstraintLayout serves as container,
 * and bind looks up a divider, a RecyclerView called things and a title beneath it. inflate builds
 * the tree and passes it to bind. bind fails with a NullPointerException naming the first ID, in
 * that order, that is not found, and with ClassCastException if the root is not a
 * ConstraintLayout.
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

public final class TrainerThingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  /**
   * The binding only stores this RecyclerView and sets nothing on it, such as an adapter.
   */
  @NonNull
  public final RecyclerView things;

  @NonNull
  public final TextView title;

  private TrainerThingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull RecyclerView things,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.things = things;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerThingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerThingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainer_things, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerThingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup or null check; the cast fails
      // first if the root has another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The divider and title IDs are also used by TrainerQuestionHeaderBinding, but each lookup
      // searches only this binding's root, so the shared names do not collide.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.things;
      RecyclerView things = rootView.findViewById(id);
      if (things == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when divider, things and title were all found.
      return new TrainerThingsBinding((ConstraintLayout) rootView, container, divider, things,
          title);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
