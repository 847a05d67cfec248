/*
 * Gives typed access to the trainer_likes layout. bind takes the root as the container and looks
 * up a divider, a RecyclerView list and a title beneath it, then stores them in a new binding. The
 * root is held twice, as rootView and trainerLikesContainer, and both refer to the same
 * ConstraintLayout. inflate builds the tree from the layout and passes it to bind, and any of the
 * three lookups that returns null ends with a NullPointerException naming that ID.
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

public final class TrainerLikesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout trainerLikesContainer;

  /**
   * Typed as plain View, so a view of any class carrying this ID is accepted.
   */
  @NonNull
  public final View trainerLikesDivider;

  @NonNull
  public final RecyclerView trainerLikesList;

  @NonNull
  public final TextView trainerLikesTitle;

  private TrainerLikesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout trainerLikesContainer, @NonNull View trainerLikesDivider,
      @NonNull RecyclerView trainerLikesList, @NonNull TextView trainerLikesTitle) {
    this.rootView = rootView;
    this.trainerLikesContainer = trainerLikesContainer;
    this.trainerLikesDivider = trainerLikesDivider;
    this.trainerLikesList = trainerLikesList;
    this.trainerLikesTitle = trainerLikesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainer_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerLikesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check here. The container is the root, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any ID is searched.
      ConstraintLayout trainerLikesContainer = (ConstraintLayout) rootView;

      // This ID is written in camel case, unlike the snake case IDs that follow, so the layout
      // must use exactly trainerLikesDivider for the lookup to find it.
      id = R.id.trainerLikesDivider;
      View trainerLikesDivider = rootView.findViewById(id);
      if (trainerLikesDivider == null) {
        break missingId;
      }

      id = R.id.trainer_likes_list;
      RecyclerView trainerLikesList = rootView.findViewById(id);
      if (trainerLikesList == null) {
        break missingId;
      }

      id = R.id.trainer_likes_title;
      TextView trainerLikesTitle = rootView.findViewById(id);
      if (trainerLikesTitle == null) {
        break missingId;
      }

      // Reached only when divider, list and title were all found.
      return new TrainerLikesBinding((ConstraintLayout) rootView, trainerLikesContainer,
          trainerLikesDivider, trainerLikesList, trainerLikesTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
