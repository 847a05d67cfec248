/*
 * Holds typed references to the views of the fragment_workout_player layout, including the video
 * and cast player views, metric readouts with their Groups, user avatars, progress bars, countdown
 * text and overlays. Callers create it through inflate, which builds the layout and passes its
 * root to bind, or call bind directly on a view they already have. bind looks up forty-four ids in
 * a fixed order. It builds the binding only if all of them are present, and otherwise throws with
 * the name of the first absent id. The fields are the views in that hierarchy, so updates made
 * through them act on those views directly.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.github.abdularis.civ.CircleImageView;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Fields are final and set only by the private constructor, and instances come only from bind, so
 * every field is non-null once a binding exists.
 */
public final class FragmentWorkoutPlayerBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; bind casts the passed view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view; the binding holds the reference without starting or configuring any
   * animation.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView caloriesCaption;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * lists in the layout, so callers can toggle a whole set of views through this one reference.
   */
  @NonNull
  public final Group caloriesGroup;

  @NonNull
  public final ImageView caloriesIcon;

  /**
   * An ExoPlayer PlayerControlView shows playback controls only for a Player assigned to it. It is
   * a separate view from playerView, which has its own controller.
   */
  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final TextView chromecastName;

  /**
   * Same Group behaviour as caloriesGroup, applied to whichever views the layout lists for this
   * group.
   */
  @NonNull
  public final Group chromecastPlayingGroup;

  @NonNull
  public final ImageView chromecastTV;

  @NonNull
  public final TextView countDownTimer;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final FrameLayout emojiBackgroundContainer;

  @NonNull
  public final FrameLayout emojiForegroundContainer;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final Group heartGroup;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final TextView heartRateCaption;

  @NonNull
  public final ImageView heartRateIcon;

  @NonNull
  public final CircleImageView lastUser1;

  @NonNull
  public final ImageView lastUser1Overlay;

  @NonNull
  public final CircleImageView lastUser2;

  @NonNull
  public final ImageView lastUser2Overlay;

  @NonNull
  public final CircleImageView lastUser3;

  @NonNull
  public final ImageView lastUser3Overlay;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final LinearLayout musicBanner;

  @NonNull
  public final ProgressBar overallProgressBar;

  /**
   * An ExoPlayer PlayerView renders video and its built-in controls for the Player attached to it,
   * so holding the reference here does not start playback.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView preRollTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView songNameTextView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning line that other views can be
   * constrained to; it is found by id like any view but draws nothing.
   */
  @NonNull
  public final Guideline topWidgets;

  @NonNull
  public final TextView upNext;

  @NonNull
  public final TextView upNextCaption;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ConstraintLayout userBar;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final Group userGroup;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userShoulders;

  @NonNull
  public final ImageView workoutControlsTooltip;

  @NonNull
  public final TextView workoutCountdown;

  /**
   * Private and unchecked: bind has already confirmed that each of the forty-four views exists, so
   * the constructor only copies references into the matching fields.
   */
  private FragmentWorkoutPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView calories,
      @NonNull TextView caloriesCaption, @NonNull Group caloriesGroup,
      @NonNull ImageView caloriesIcon, @NonNull PlayerControlView castControlView,
      @NonNull TextView chromecastName, @NonNull Group chromecastPlayingGroup,
      @NonNull ImageView chromecastTV, @NonNull TextView countDownTimer, @NonNull ImageView emoji,
      @NonNull FrameLayout emojiBackgroundContainer,
      @NonNull FrameLayout emojiForegroundContainer, @NonNull TextView exerciseTitle,
      @NonNull Group heartGroup, @NonNull TextView heartRate, @NonNull TextView heartRateCaption,
      @NonNull ImageView heartRateIcon, @NonNull CircleImageView lastUser1,
      @NonNull ImageView lastUser1Overlay, @NonNull CircleImageView lastUser2,
      @NonNull ImageView lastUser2Overlay, @NonNull CircleImageView lastUser3,
      @NonNull ImageView lastUser3Overlay, @NonNull TextView liveBadge,
      @NonNull FrameLayout loadingOverlay, @NonNull LinearLayout musicBanner,
      @NonNull ProgressBar overallProgressBar, @NonNull PlayerView playerView,
      @NonNull TextView preRollTextView, @NonNull ProgressBar progressBar,
      @NonNull ImageView settings, @NonNull TextView songNameTextView,
      @NonNull Guideline topWidgets, @NonNull TextView upNext, @NonNull TextView upNextCaption,
      @NonNull CircleImageView userAvatar, @NonNull ConstraintLayout userBar,
      @NonNull TextView userCount, @NonNull Group userGroup, @NonNull ImageView userHead,
      @NonNull ImageView userShoulders, @NonNull ImageView workoutControlsTooltip,
      @NonNull TextView workoutCountdown) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.calories = calories;
    this.caloriesCaption = caloriesCaption;
    this.caloriesGroup = caloriesGroup;
    this.caloriesIcon = caloriesIcon;
    this.castControlView = castControlView;
    this.chromecastName = chromecastName;
    this.chromecastPlayingGroup = chromecastPlayingGroup;
    this.chromecastTV = chromecastTV;
    this.countDownTimer = countDownTimer;
    this.emoji = emoji;
    this.emojiBackgroundContainer = emojiBackgroundContainer;
    this.emojiForegroundContainer = emojiForegroundContainer;
    this.exerciseTitle = exerciseTitle;
    this.heartGroup = heartGroup;
    this.heartRate = heartRate;
    this.heartRateCaption = heartRateCaption;
    this.heartRateIcon = heartRateIcon;
    this.lastUser1 = lastUser1;
    this.lastUser1Overlay = lastUser1Overlay;
    this.lastUser2 = lastUser2;
    this.lastUser2Overlay = lastUser2Overlay;
    this.lastUser3 = lastUser3;
    this.lastUser3Overlay = lastUser3Overlay;
    this.liveBadge = liveBadge;
    this.loadingOverlay = loadingOverlay;
    this.musicBanner = musicBanner;
    this.overallProgressBar = overallProgressBar;
    this.playerView = playerView;
    this.preRollTextView = preRollTextView;
    this.progressBar = progressBar;
    this.settings = settings;
    this.songNameTextView = songNameTextView;
    this.topWidgets = topWidgets;
    this.upNext = upNext;
    this.upNextCaption = upNextCaption;
    this.userAvatar = userAvatar;
    this.userBar = userBar;
    this.userCount = userCount;
    this.userGroup = userGroup;
    this.userHead = userHead;
    this.userShoulders = userShoulders;
    this.workoutControlsTooltip = workoutControlsTooltip;
    this.workoutCountdown = workoutCountdown;
  }

  /**
   * Returns the view passed to bind; every other field was found by searching this view's subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the layout file are not applied
   * to any container; the three-argument form lets a parent supply them.
   */
  @NonNull
  public static FragmentWorkoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so parent can build the root's layout parameters
    // while the call still returns the layout's own root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_workout_player, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check runs whether or not the root was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each lookup stores its id before searching, and a null result breaks to the
    // code after the block, which therefore runs only on failure. Example: if animationView and
    // calories are found but caloriesCaption is not, the break happens with id equal to
    // R.id.caloriesCaption, and later ids are never searched.
    missingId: {
      id = R.id.animationView;
      // The result is assigned to LottieAnimationView, so a view with this id but of a different
      // class throws ClassCastException rather than breaking out.
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.calories;
      TextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.caloriesCaption;
      TextView caloriesCaption = rootView.findViewById(id);
      if (caloriesCaption == null) {
        break missingId;
      }

      id = R.id.caloriesGroup;
      // A Group is a View subclass, so findViewById returns it the same way as the visible
      // widgets, and a missing Group fails the binding like any other view.
      Group caloriesGroup = rootView.findViewById(id);
      if (caloriesGroup == null) {
        break missingId;
      }

      id = R.id.caloriesIcon;
      ImageView caloriesIcon = rootView.findViewById(id);
      if (caloriesIcon == null) {
        break missingId;
      }

      id = R.id.castControlView;
      PlayerControlView castControlView = rootView.findViewById(id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.chromecastName;
      TextView chromecastName = rootView.findViewById(id);
      if (chromecastName == null) {
        break missingId;
      }

      id = R.id.chromecastPlayingGroup;
      Group chromecastPlayingGroup = rootView.findViewById(id);
      if (chromecastPlayingGroup == null) {
        break missingId;
      }

      id = R.id.chromecastTV;
      ImageView chromecastTV = rootView.findViewById(id);
      if (chromecastTV == null) {
        break missingId;
      }

      id = R.id.countDownTimer;
      TextView countDownTimer = rootView.findViewById(id);
      if (countDownTimer == null) {
        break missingId;
      }

      id = R.id.emoji;
      ImageView emoji = rootView.findViewById(id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiBackgroundContainer;
      FrameLayout emojiBackgroundContainer = rootView.findViewById(id);
      if (emojiBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.emojiForegroundContainer;
      FrameLayout emojiForegroundContainer = rootView.findViewById(id);
      if (emojiForegroundContainer == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      TextView exerciseTitle = rootView.findViewById(id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.heartGroup;
      Group heartGroup = rootView.findViewById(id);
      if (heartGroup == null) {
        break missingId;
      }

      id = R.id.heartRate;
      TextView heartRate = rootView.findViewById(id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.heartRateCaption;
      TextView heartRateCaption = rootView.findViewById(id);
      if (heartRateCaption == null) {
        break missingId;
      }

      id = R.id.heartRateIcon;
      ImageView heartRateIcon = rootView.findViewById(id);
      if (heartRateIcon == null) {
        break missingId;
      }

      id = R.id.lastUser1;
      CircleImageView lastUser1 = rootView.findViewById(id);
      if (lastUser1 == null) {
        break missingId;
      }

      id = R.id.lastUser1Overlay;
      ImageView lastUser1Overlay = rootView.findViewById(id);
      if (lastUser1Overlay == null) {
        break missingId;
      }

      id = R.id.lastUser2;
      CircleImageView lastUser2 = rootView.findViewById(id);
      if (lastUser2 == null) {
        break missingId;
      }

      id = R.id.lastUser2Overlay;
      ImageView lastUser2Overlay = rootView.findViewById(id);
      if (lastUser2Overlay == null) {
        break missingId;
      }

      id = R.id.lastUser3;
      CircleImageView lastUser3 = rootView.findViewById(id);
      if (lastUser3 == null) {
        break missingId;
      }

      id = R.id.lastUser3Overlay;
      ImageView lastUser3Overlay = rootView.findViewById(id);
      if (lastUser3Overlay == null) {
        break missingId;
      }

      id = R.id.liveBadge;
      TextView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = rootView.findViewById(id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.musicBanner;
      LinearLayout musicBanner = rootView.findViewById(id);
      if (musicBanner == null) {
        break missingId;
      }

      id = R.id.overallProgressBar;
      ProgressBar overallProgressBar = rootView.findViewById(id);
      if (overallProgressBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      // No lookup depends on another, so the order only decides which missing id is reported when
      // several are absent.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preRollTextView;
      TextView preRollTextView = rootView.findViewById(id);
      if (preRollTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.songNameTextView;
      TextView songNameTextView = rootView.findViewById(id);
      if (songNameTextView == null) {
        break missingId;
      }

      id = R.id.topWidgets;
      // The Guideline is required like the rest: if the layout drops it, binding fails even though
      // it draws nothing.
      Guideline topWidgets = rootView.findViewById(id);
      if (topWidgets == null) {
        break missingId;
      }

      id = R.id.upNext;
      TextView upNext = rootView.findViewById(id);
      if (upNext == null) {
        break missingId;
      }

      id = R.id.upNextCaption;
      TextView upNextCaption = rootView.findViewById(id);
      if (upNextCaption == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBar;
      ConstraintLayout userBar = rootView.findViewById(id);
      if (userBar == null) {
        break missingId;
      }

      id = R.id.userCount;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = rootView.findViewById(id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = rootView.findViewById(id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userShoulders;
      ImageView userShoulders = rootView.findViewById(id);
      if (userShoulders == null) {
        break missingId;
      }

      id = R.id.workoutControlsTooltip;
      ImageView workoutControlsTooltip = rootView.findViewById(id);
      if (workoutControlsTooltip == null) {
        break missingId;
      }

      id = R.id.workoutCountdown;
      TextView workoutCountdown = rootView.findViewById(id);
      if (workoutCountdown == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout, or it throws
      // ClassCastException. The arguments must follow the constructor's parameter order, and since
      // many share a type such as TextView or ImageView, a swapped pair would still compile but
      // bind the wrong views.
      return new FragmentWorkoutPlayerBinding((ConstraintLayout) rootView, animationView, calories,
          caloriesCaption, caloriesGroup, caloriesIcon, castControlView, chromecastName,
          chromecastPlayingGroup, chromecastTV, countDownTimer, emoji, emojiBackgroundContainer,
          emojiForegroundContainer, exerciseTitle, heartGroup, heartRate, heartRateCaption,
          heartRateIcon, lastUser1, lastUser1Overlay, lastUser2, lastUser2Overlay, lastUser3,
          lastUser3Overlay, liveBadge, loadingOverlay, musicBanner, overallProgressBar, playerView,
          preRollTextView, progressBar, settings, songNameTextView, topWidgets, upNext,
          upNextCaption, userAvatar, userBar, userCount, userGroup, userHead, userShoulders,
          workoutControlsTooltip, workoutCountdown);
    }
    // Reached only through a break; getResourceName converts the last stored id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the id name, so the message points to the exact
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
