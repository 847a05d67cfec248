/*
 * Holds the views of the activity_workout layout as typed, non-null fields, with a
 * ConstraintLayout as the root. Callers can inflate a fresh copy, optionally adding it to a
 * parent, or call bind on a view tree they already have; both paths end in bind. bind looks up
 * each required view by ID beneath the root in a fixed order. It returns a binding only if every
 * view is present, and otherwise throws NullPointerException naming the first missing ID. Nothing
 * is cached between calls, so each call creates a new binding.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.BadgeView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.abdularis.civ.CircleImageView;

/**
 * Built only through bind, because the constructor is private; all fields are final, so a binding
 * always refers to the views found at creation and never sees later replacements in the tree.
 */
public final class ActivityWorkoutBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that type, which lets getRoot
   * return it without a further cast by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; this binding only holds the reference and does
   * not load or start any animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ProgressBar cameraProgress;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ProgressBar exerciseProgressBar;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final LinearLayout musicBanner;

  @NonNull
  public final ImageView networkImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  @NonNull
  public final TextView songNameTextView;

  /**
   * Declared as a plain View, so the layout may use any View subclass for this ID, and callers see
   * only View methods unless they cast.
   */
  @NonNull
  public final View tooltipOverlay;

  @NonNull
  public final CircleImageView trainerImageView;

  @NonNull
  public final ConstraintLayout workoutAccessoriesContainer;

  @NonNull
  public final ConstraintLayout workoutBPMContainer;

  @NonNull
  public final ImageView workoutBPMHeartIcon;

  @NonNull
  public final ConstraintLayout workoutBPMTitleView;

  @NonNull
  public final TextView workoutBPMValue;

  @NonNull
  public final ConstraintLayout workoutBPMValueView;

  @NonNull
  public final ImageView workoutBackwardsIcon;

  @NonNull
  public final ConstraintLayout workoutBackwardsView;

  @NonNull
  public final ImageView workoutCameraIcon;

  /**
   * Typed as the app's own BadgeView; the element with this ID in the layout must be a BadgeView
   * or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BadgeView workoutChannelText;

  @NonNull
  public final ImageView workoutCompetitiveIcon;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so hiding
   * content through this field can affect views that also have their own fields here.
   */
  @NonNull
  public final Group workoutContentGroup;

  @NonNull
  public final ImageView workoutControlsTooltip;

  @NonNull
  public final ImageView workoutEmojiIcon;

  @NonNull
  public final ConstraintLayout workoutExerciseContainer;

  @NonNull
  public final TextView workoutExerciseText;

  @NonNull
  public final TextView workoutExerciseTimeRemaining;

  @NonNull
  public final ImageView workoutForwardIcon;

  @NonNull
  public final ConstraintLayout workoutForwardView;

  @NonNull
  public final TextView workoutLevelText;

  @NonNull
  public final ConstraintLayout workoutLoadingContainer;

  @NonNull
  public final ImageView workoutPlayIcon;

  @NonNull
  public final ConstraintLayout workoutPlayView;

  @NonNull
  public final ConstraintLayout workoutPlayerContainer;

  @NonNull
  public final TextView workoutTrainerText;

  @NonNull
  public final ImageView workoutVolumeIcon;

  /**
   * bind passes the arguments in the same order as the fields, so a new view needs a matching
   * field, parameter, assignment and argument in the bind call.
   */
  private ActivityWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar cameraProgress,
      @NonNull ImageButton closeButton, @NonNull ProgressBar exerciseProgressBar,
      @NonNull TextView liveBadge, @NonNull LinearLayout musicBanner,
      @NonNull ImageView networkImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView progressBarText, @NonNull TextView songNameTextView,
      @NonNull View tooltipOverlay, @NonNull CircleImageView trainerImageView,
      @NonNull ConstraintLayout workoutAccessoriesContainer,
      @NonNull ConstraintLayout workoutBPMContainer, @NonNull ImageView workoutBPMHeartIcon,
      @NonNull ConstraintLayout workoutBPMTitleView, @NonNull TextView workoutBPMValue,
      @NonNull ConstraintLayout workoutBPMValueView, @NonNull ImageView workoutBackwardsIcon,
      @NonNull ConstraintLayout workoutBackwardsView, @NonNull ImageView workoutCameraIcon,
      @NonNull BadgeView workoutChannelText, @NonNull ImageView workoutCompetitiveIcon,
      @NonNull Group workoutContentGroup, @NonNull ImageView workoutControlsTooltip,
      @NonNull ImageView workoutEmojiIcon, @NonNull ConstraintLayout workoutExerciseContainer,
      @NonNull TextView workoutExerciseText, @NonNull TextView workoutExerciseTimeRemaining,
      @NonNull ImageView workoutForwardIcon, @NonNull ConstraintLayout workoutForwardView,
      @NonNull TextView workoutLevelText, @NonNull ConstraintLayout workoutLoadingContainer,
      @NonNull ImageView workoutPlayIcon, @NonNull ConstraintLayout workoutPlayView,
      @NonNull ConstraintLayout workoutPlayerContainer, @NonNull TextView workoutTrainerText,
      @NonNull ImageView workoutVolumeIcon) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cameraProgress = cameraProgress;
    this.closeButton = closeButton;
    this.exerciseProgressBar = exerciseProgressBar;
    this.liveBadge = liveBadge;
    this.musicBanner = musicBanner;
    this.networkImageView = networkImageView;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
    this.songNameTextView = songNameTextView;
    this.tooltipOverlay = tooltipOverlay;
    this.trainerImageView = trainerImageView;
    this.workoutAccessoriesContainer = workoutAccessoriesContainer;
    this.workoutBPMContainer = workoutBPMContainer;
    this.workoutBPMHeartIcon = workoutBPMHeartIcon;
    this.workoutBPMTitleView = workoutBPMTitleView;
    this.workoutBPMValue = workoutBPMValue;
    this.workoutBPMValueView = workoutBPMValueView;
    this.workoutBackwardsIcon = workoutBackwardsIcon;
    this.workoutBackwardsView = workoutBackwardsView;
    this.workoutCameraIcon = workoutCameraIcon;
    this.workoutChannelText = workoutChannelText;
    this.workoutCompetitiveIcon = workoutCompetitiveIcon;
    this.workoutContentGroup = workoutContentGroup;
    this.workoutControlsTooltip = workoutControlsTooltip;
    this.workoutEmojiIcon = workoutEmojiIcon;
    this.workoutExerciseContainer = workoutExerciseContainer;
    this.workoutExerciseText = workoutExerciseText;
    this.workoutExerciseTimeRemaining = workoutExerciseTimeRemaining;
    this.workoutForwardIcon = workoutForwardIcon;
    this.workoutForwardView = workoutForwardView;
    this.workoutLevelText = workoutLevelText;
    this.workoutLoadingContainer = workoutLoadingContainer;
    this.workoutPlayIcon = workoutPlayIcon;
    this.workoutPlayView = workoutPlayView;
    this.workoutPlayerContainer = workoutPlayerContainer;
    this.workoutTrainerText = workoutTrainerText;
    this.workoutVolumeIcon = workoutVolumeIcon;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so a caller that inflated with
   * attachToParent false can add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams; a container that later adds the view gives it default params instead.
   */
  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching here, even when attachToParent is true. A non-null parent
    // still lets the inflater build LayoutParams from the root's attributes, and the inflater then
    // returns the new root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_workout, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since addView is called on it
    // directly; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so lookups search only the new tree even if
    // parent already holds views with the same IDs.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup so that, after a break, it holds the ID of the view
    // that was not found.
    int id;
    // Labeled block used as the single failure exit: a null lookup breaks to the error code after
    // the block, and success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.animationView;
      // The generic findViewById takes its type from this variable, so a view with this ID but of
      // a different class throws ClassCastException here rather than reaching the missing-ID
      // error.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cameraProgress;
      ProgressBar cameraProgress = rootView.findViewById(id);
      if (cameraProgress == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.exerciseProgressBar;
      ProgressBar exerciseProgressBar = rootView.findViewById(id);
      if (exerciseProgressBar == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      TextView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.musicBanner;
      LinearLayout musicBanner = rootView.findViewById(id);
      if (musicBanner == null) {
        break missingId;
      }

      id = R.id.networkImageView;
      ImageView networkImageView = rootView.findViewById(id);
      if (networkImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarText;
      TextView progressBarText = rootView.findViewById(id);
      if (progressBarText == null) {
        break missingId;
      }

      id = R.id.songNameTextView;
      TextView songNameTextView = rootView.findViewById(id);
      if (songNameTextView == null) {
        break missingId;
      }

      id = R.id.tooltipOverlay;
      View tooltipOverlay = rootView.findViewById(id);
      if (tooltipOverlay == null) {
        break missingId;
      }

      id = R.id.trainerImageView;
      CircleImageView trainerImageView = rootView.findViewById(id);
      if (trainerImageView == null) {
        break missingId;
      }

      id = R.id.workoutAccessoriesContainer;
      // findViewById searches the root and every descendant, so a container such as this one and
      // the views inside it are all found from the same root, whatever their nesting depth.
      ConstraintLayout workoutAccessoriesContainer = rootView.findViewById(id);
      if (workoutAccessoriesContainer == null) {
        break missingId;
      }

      id = R.id.workoutBPMContainer;
      ConstraintLayout workoutBPMContainer = rootView.findViewById(id);
      if (workoutBPMContainer == null) {
        break missingId;
      }

      id = R.id.workoutBPMHeartIcon;
      ImageView workoutBPMHeartIcon = rootView.findViewById(id);
      if (workoutBPMHeartIcon == null) {
        break missingId;
      }

      id = R.id.workoutBPMTitleView;
      ConstraintLayout workoutBPMTitleView = rootView.findViewById(id);
      if (workoutBPMTitleView == null) {
        break missingId;
      }

      id = R.id.workoutBPMValue;
      TextView workoutBPMValue = rootView.findViewById(id);
      if (workoutBPMValue == null) {
        break missingId;
      }

      id = R.id.workoutBPMValueView;
      ConstraintLayout workoutBPMValueView = rootView.findViewById(id);
      if (workoutBPMValueView == null) {
        break missingId;
      }

      id = R.id.workoutBackwardsIcon;
      ImageView workoutBackwardsIcon = rootView.findViewById(id);
      if (workoutBackwardsIcon == null) {
        break missingId;
      }

      id = R.id.workoutBackwardsView;
      ConstraintLayout workoutBackwardsView = rootView.findViewById(id);
      if (workoutBackwardsView == null) {
        break missingId;
      }

      id = R.id.workoutCameraIcon;
      ImageView workoutCameraIcon = rootView.findViewById(id);
      if (workoutCameraIcon == null) {
        break missingId;
      }

      id = R.id.workoutChannelText;
      BadgeView workoutChannelText = rootView.findViewById(id);
      if (workoutChannelText == null) {
        break missingId;
      }

      id = R.id.workoutCompetitiveIcon;
      ImageView workoutCompetitiveIcon = rootView.findViewById(id);
      if (workoutCompetitiveIcon == null) {
        break missingId;
      }

      id = R.id.workoutContentGroup;
      // The lookups do not depend on one another, so their order only decides which ID is reported
      // when more than one is absent; a missing content group is named only if every view before
      // it was found.
      Group workoutContentGroup = rootView.findViewById(id);
      if (workoutContentGroup == null) {
        break missingId;
      }

      id = R.id.workoutControlsTooltip;
      ImageView workoutControlsTooltip = rootView.findViewById(id);
      if (workoutControlsTooltip == null) {
        break missingId;
      }

      id = R.id.workoutEmojiIcon;
      ImageView workoutEmojiIcon = rootView.findViewById(id);
      if (workoutEmojiIcon == null) {
        break missingId;
      }

      id = R.id.workoutExerciseContainer;
      ConstraintLayout workoutExerciseContainer = rootView.findViewById(id);
      if (workoutExerciseContainer == null) {
        break missingId;
      }

      id = R.id.workoutExerciseText;
      TextView workoutExerciseText = rootView.findViewById(id);
      if (workoutExerciseText == null) {
        break missingId;
      }

      id = R.id.workoutExerciseTimeRemaining;
      TextView workoutExerciseTimeRemaining = rootView.findViewById(id);
      if (workoutExerciseTimeRemaining == null) {
        break missingId;
      }

      id = R.id.workoutForwardIcon;
      ImageView workoutForwardIcon = rootView.findViewById(id);
      if (workoutForwardIcon == null) {
        break missingId;
      }

      id = R.id.workoutForwardView;
      ConstraintLayout workoutForwardView = rootView.findViewById(id);
      if (workoutForwardView == null) {
        break missingId;
      }

      id = R.id.workoutLevelText;
      TextView workoutLevelText = rootView.findViewById(id);
      if (workoutLevelText == null) {
        break missingId;
      }

      id = R.id.workoutLoadingContainer;
      ConstraintLayout workoutLoadingContainer = rootView.findViewById(id);
      if (workoutLoadingContainer == null) {
        break missingId;
      }

      id = R.id.workoutPlayIcon;
      ImageView workoutPlayIcon = rootView.findViewById(id);
      if (workoutPlayIcon == null) {
        break missingId;
      }

      id = R.id.workoutPlayView;
      ConstraintLayout workoutPlayView = rootView.findViewById(id);
      if (workoutPlayView == null) {
        break missingId;
      }

      id = R.id.workoutPlayerContainer;
      ConstraintLayout workoutPlayerContainer = rootView.findViewById(id);
      if (workoutPlayerContainer == null) {
        break missingId;
      }

      id = R.id.workoutTrainerText;
      TextView workoutTrainerText = rootView.findViewById(id);
      if (workoutTrainerText == null) {
        break missingId;
      }

      id = R.id.workoutVolumeIcon;
      // This is the last lookup; once it succeeds, every field is known to be non-null.
      ImageView workoutVolumeIcon = rootView.findViewById(id);
      if (workoutVolumeIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind also requires rootView itself to be a
      // ConstraintLayout; any other root throws ClassCastException even when every child ID is
      // present.
      return new ActivityWorkoutBinding((ConstraintLayout) rootView, animationView, cameraProgress,
          closeButton, exerciseProgressBar, liveBadge, musicBanner, networkImageView, progressBar,
          progressBarText, songNameTextView, tooltipOverlay, trainerImageView,
          workoutAccessoriesContainer, workoutBPMContainer, workoutBPMHeartIcon,
          workoutBPMTitleView, workoutBPMValue, workoutBPMValueView, workoutBackwardsIcon,
          workoutBackwardsView, workoutCameraIcon, workoutChannelText, workoutCompetitiveIcon,
          workoutContentGroup, workoutControlsTooltip, workoutEmojiIcon, workoutExerciseContainer,
          workoutExerciseText, workoutExerciseTimeRemaining, workoutForwardIcon,
          workoutForwardView, workoutLevelText, workoutLoadingContainer, workoutPlayIcon,
          workoutPlayView, workoutPlayerContainer, workoutTrainerText, workoutVolumeIcon);
    }
    // Runs only after a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry; for example, a missing liveBadge gives a message ending in id/liveBadge.
    // Only the first missing view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
