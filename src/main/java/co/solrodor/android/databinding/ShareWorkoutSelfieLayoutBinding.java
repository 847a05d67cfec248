/*
 * Wraps the tree inflated from share_workout_selfie_layout in an object whose final fields hold
 * twenty-one named child views, which callers can use without their own lookups. The inflate
 * overloads build the tree and pass it to bind, and bind can also be called on an existing tree.
 * Unlike the workout binding above, cardView here is a CardView found inside the tree, and the
 * root must be a ConstraintLayout. bind finds every child by ID and throws on the first one
 * missing, so a returned binding never holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.BadgeView;

/**
 * Every field is final and written once by the private constructor, which only bind reaches, after
 * all lookups have passed.
 */
public final class ShareWorkoutSelfieLayoutBinding implements ViewBinding {
  /**
   * Its type is ConstraintLayout because bind casts the root before storing it, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID as a child, so the root and cardView are separate views here, unlike in
   * ShareWorkoutLayoutBinding.
   */
  @NonNull
  public final CardView cardView;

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
   * Copies references only; the order of arguments from bind must match this parameter list,
   * because most of them share the same type.
   */
  private ShareWorkoutSelfieLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull BadgeView channelName, @NonNull TextView completeDate,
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

  /**
   * Returns the view that was passed to bind, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater has no container to resolve the root's layout attributes
   * against, and nothing is attached.
   */
  @NonNull
  public static ShareWorkoutSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWorkoutSelfieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attachToRoot false. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.share_workout_selfie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent by the step above.
    return bind(root);
  }

  @NonNull
  public static ShareWorkoutSelfieLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is assigned before each search, so after a break it names the missing view, and later
    // views are not searched. For example, if the first four lookups succeed but
    // contentNetworkImageView is absent, id holds R.id.contentNetworkImageView when control leaves
    // the block.
    missingId: {
      // The first lookup is cardView, which here must exist as a CardView child of the root.
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channelName;
      BadgeView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // The resource ID is complete_date, while the field is completeDate.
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

      // Looked up as score_layout, a different spelling from the scoresLayout field.
      id = R.id.score_layout;
      ConstraintLayout scoresLayout = rootView.findViewById(id);
      if (scoresLayout == null) {
        break missingId;
      }

      // Typed as ImageView, so any ImageView subclass with this ID satisfies the check.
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

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException even though every child was found.
      return new ShareWorkoutSelfieLayoutBinding((ConstraintLayout) rootView, cardView, channelName,
          completeDate, container, contentNetworkImageView, mirrorLogo, numberDescription1,
          numberDescription2, numberDescription3, numberDescription4, numberValue1, numberValue2,
          numberValue3, numberValue4, scoresLayout, trainerImage, trainerName, userImage,
          workoutCompleteText, workoutDescription, workoutDescriptionContainer);
    }
    // Reached only by a break; getResourceName gives the full package:type/entry name for id,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
