/*
 * Wraps the tree inflated from share_workout_layout in an object whose final fields hold its named
 * views for direct access. The inflate overloads create the tree and pass it to bind, and bind can
 * also wrap a tree that already exists. Here the root view itself is used as cardView and is kept
 * as a plain View, so no cast is made. Only twenty children are looked up by ID, and any one of
 * them missing makes bind throw instead of returning a partial binding.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.BadgeView;

/**
 * Each field is final and set once by the private constructor, which only bind calls, after all
 * twenty lookups have returned non-null views.
 */
public final class ShareWorkoutLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so any root type is accepted and getRoot returns a
   * plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * This is the same object as rootView, because bind assigns it without a lookup; it never refers
   * to a separate child.
   */
  @NonNull
  public final View cardView;

  @NonNull
  public final BadgeView channelName;

  @NonNull
  public final TextView completeDate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView contentNetworkImageView;

  @NonNull
  public final ImageView mirrorLogo;

  @NonNull
  public final TextView numberDescription1;

  @NonNull
  public final TextView numberDescription2;

  @NonNull
  public final TextView numberDescription3;

  @NonNull
  public final TextView numberDescription4;

  @NonNull
  public final TextView numberValue1;

  @NonNull
  public final TextView numberValue2;

  @NonNull
  public final TextView numberValue3;

  @NonNull
  public final TextView numberValue4;

  @NonNull
  public final ConstraintLayout scoresLayout;

  @NonNull
  public final ImageView trainerImage;

  @NonNull
  public final TextView trainerName;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView workoutCompleteText;

  @NonNull
  public final TextView workoutDescription;

  @NonNull
  public final LinearLayout workoutDescriptionContainer;

  /**
   * Stores the references without checking them; bind supplies rootView twice, as the root and as
   * cardView.
   */
  private ShareWorkoutLayoutBinding(@NonNull View rootView, @NonNull View cardView,
      @NonNull BadgeView channelName, @NonNull TextView completeDate,
      @NonNull ConstraintLayout container, @NonNull ImageView contentNetworkImageView,
      @NonNull ImageView mirrorLogo, @NonNull TextView numberDescription1,
      @NonNull TextView numberDescription2, @NonNull TextView numberDescription3,
      @NonNull TextView numberDescription4, @NonNull TextView numberValue1,
      @NonNull TextView numberValue2, @NonNull TextView numberValue3,
      @NonNull TextView numberValue4, @NonNull ConstraintLayout scoresLayout,
      @NonNull ImageView trainerImage, @NonNull TextView trainerName, @NonNull ImageView userImage,
      @NonNull TextView workoutCompleteText, @NonNull TextView workoutDescription,
      @NonNull LinearLayout workoutDescriptionContainer) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelName = channelName;
    this.completeDate = completeDate;
    this.container = container;
    this.contentNetworkImageView = contentNetworkImageView;
    this.mirrorLogo = mirrorLogo;
    this.numberDescription1 = numberDescription1;
    this.numberDescription2 = numberDescription2;
    this.numberDescription3 = numberDescription3;
    this.numberDescription4 = numberDescription4;
    this.numberValue1 = numberValue1;
    this.numberValue2 = numberValue2;
    this.numberValue3 = numberValue3;
    this.numberValue4 = numberValue4;
    this.scoresLayout = scoresLayout;
    this.trainerImage = trainerImage;
    this.trainerName = trainerName;
    this.userImage = userImage;
    this.workoutCompleteText = workoutCompleteText;
    this.workoutDescription = workoutDescription;
    this.workoutDescriptionContainer = workoutDescriptionContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout attributes against a container,
   * and the tree stays detached.
   */
  @NonNull
  public static ShareWorkoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWorkoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.share_workout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw only after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ShareWorkoutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. For
    // example, if container is absent, the lookups for channelName and completeDate have passed,
    // id holds R.id.container, and the rest are never searched.
    missingId: {
      // cardView has no ID check because the root is taken as it is, so the first lookup that can
      // fail is channelName.
      View cardView = rootView;
      id = R.id.channelName;
      BadgeView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // The ID is complete_date, spelled differently from the completeDate field.
      id = R.id.complete_date;
      TextView completeDate = rootView.findViewById(id);
      if (completeDate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentNetworkImageView;
      ImageView contentNetworkImageView = rootView.findViewById(id);
      if (contentNetworkImageView == null) {
        break missingId;
      }

      id = R.id.mirrorLogo;
      ImageView mirrorLogo = rootView.findViewById(id);
      if (mirrorLogo == null) {
        break missingId;
      }

      id = R.id.numberDescription1;
      TextView numberDescription1 = rootView.findViewById(id);
      if (numberDescription1 == null) {
        break missingId;
      }

      id = R.id.numberDescription2;
      TextView numberDescription2 = rootView.findViewById(id);
      if (numberDescription2 == null) {
        break missingId;
      }

      id = R.id.numberDescription3;
      TextView numberDescription3 = rootView.findViewById(id);
      if (numberDescription3 == null) {
        break missingId;
      }

      id = R.id.numberDescription4;
      TextView numberDescription4 = rootView.findViewById(id);
      if (numberDescription4 == null) {
        break missingId;
      }

      id = R.id.numberValue1;
      TextView numberValue1 = rootView.findViewById(id);
      if (numberValue1 == null) {
        break missingId;
      }

      id = R.id.numberValue2;
      TextView numberValue2 = rootView.findViewById(id);
      if (numberValue2 == null) {
        break missingId;
      }

      id = R.id.numberValue3;
      TextView numberValue3 = rootView.findViewById(id);
      if (numberValue3 == null) {
        break missingId;
      }

      id = R.id.numberValue4;
      TextView numberValue4 = rootView.findViewById(id);
      if (numberValue4 == null) {
        break missingId;
      }

      // The resource ID is score_layout while the field is scoresLayout.
      id = R.id.score_layout;
      ConstraintLayout scoresLayout = rootView.findViewById(id);
      if (scoresLayout == null) {
        break missingId;
      }

      // trainerImage and userImage are typed as ImageView here, so any ImageView subclass with
      // these IDs passes the check.
      id = R.id.trainerImage;
      ImageView trainerImage = rootView.findViewById(id);
      if (trainerImage == null) {
        break missingId;
      }

      id = R.id.trainerName;
      TextView trainerName = rootView.findViewById(id);
      if (trainerName == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.workoutCompleteText;
      TextView workoutCompleteText = rootView.findViewById(id);
      if (workoutCompleteText == null) {
        break missingId;
      }

      id = R.id.workoutDescription;
      TextView workoutDescription = rootView.findViewById(id);
      if (workoutDescription == null) {
        break missingId;
      }

      id = R.id.workoutDescriptionContainer;
      LinearLayout workoutDescriptionContainer = rootView.findViewById(id);
      if (workoutDescriptionContainer == null) {
        break missingId;
      }

      // No cast is needed, because the root stays a plain View and also fills the cardView
      // parameter.
      return new ShareWorkoutLayoutBinding(rootView, cardView, channelName, completeDate, container,
          contentNetworkImageView, mirrorLogo, numberDescription1, numberDescription2,
          numberDescription3, numberDescription4, numberValue1, numberValue2, numberValue3,
          numberValue4, scoresLayout, trainerImage, trainerName, userImage, workoutCompleteText,
          workoutDescription, workoutDescriptionContainer);
    }
    // Runs only after a break; getResourceName turns id into the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is how bind keeps its @NonNull result when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
