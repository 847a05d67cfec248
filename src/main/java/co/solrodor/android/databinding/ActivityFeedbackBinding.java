/*
 * Binds the activity_feedback layout to typed fields. inflate builds the tree from
 * R.layout.activity_feedback and passes its root to bind. bind finds each required view by id,
 * breaks out on the first one that is absent, and builds the binding through the private
 * constructor. Unlike the devbox binding there are no nested row bindings: every field is a single
 * widget, including a ConstraintLayout Group and library rating and segmented widgets. A returned
 * binding therefore has every field set.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.willy.ratingbar.BaseRatingBar;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button continueButton;

  /**
   * justRightButton is looked up separately from the root, so it is bound whether or not it sits
   * inside this group.
   */
  @NonNull
  public final SegmentedGroup difficultyGroup;

  @NonNull
  public final TextView difficultyTitle;

  @NonNull
  public final ConstraintLayout feedbackContent;

  @NonNull
  public final TextView greatTxtOne;

  @NonNull
  public final TextView greatTxtTwo;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final RadioButton justRightButton;

  @NonNull
  public final ImageView moodHappy;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id; it is bound like any
   * view, and the three mood images are still looked up on their own.
   */
  @NonNull
  public final Group moodImages;

  @NonNull
  public final ImageView moodMedium;

  @NonNull
  public final ImageView moodSad;

  @NonNull
  public final TextView poorRatingTxtOne;

  @NonNull
  public final TextView poorRatingTxtTwo;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView ratingsDesc;

  /**
   * Nothing here reads or limits the text, so handling of the review is up to the caller.
   */
  @NonNull
  public final EditText reviewText;

  /**
   * Both rating bars are typed as the library's BaseRatingBar, so callers get its API without a
   * cast.
   */
  @NonNull
  public final BaseRatingBar trainerRatingBar;

  @NonNull
  public final TextView trainerRatingView;

  @NonNull
  public final BaseRatingBar workoutRatingBar;

  /**
   * Only assigns; bind has already rejected every missing view.
   */
  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull ImageButton closeBtn,
      @NonNull Button continueButton, @NonNull SegmentedGroup difficultyGroup,
      @NonNull TextView difficultyTitle, @NonNull ConstraintLayout feedbackContent,
      @NonNull TextView greatTxtOne, @NonNull TextView greatTxtTwo, @NonNull TextView infoView,
      @NonNull RadioButton justRightButton, @NonNull ImageView moodHappy,
      @NonNull Group moodImages, @NonNull ImageView moodMedium, @NonNull ImageView moodSad,
      @NonNull TextView poorRatingTxtOne, @NonNull TextView poorRatingTxtTwo,
      @NonNull TextView ratingTitle, @NonNull TextView ratingsDesc, @NonNull EditText reviewText,
      @NonNull BaseRatingBar trainerRatingBar, @NonNull TextView trainerRatingView,
      @NonNull BaseRatingBar workoutRatingBar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.continueButton = continueButton;
    this.difficultyGroup = difficultyGroup;
    this.difficultyTitle = difficultyTitle;
    this.feedbackContent = feedbackContent;
    this.greatTxtOne = greatTxtOne;
    this.greatTxtTwo = greatTxtTwo;
    this.infoView = infoView;
    this.justRightButton = justRightButton;
    this.moodHappy = moodHappy;
    this.moodImages = moodImages;
    this.moodMedium = moodMedium;
    this.moodSad = moodSad;
    this.poorRatingTxtOne = poorRatingTxtOne;
    this.poorRatingTxtTwo = poorRatingTxtTwo;
    this.ratingTitle = ratingTitle;
    this.ratingsDesc = ratingsDesc;
    this.reviewText = reviewText;
    this.trainerRatingBar = trainerRatingBar;
    this.trainerRatingView = trainerRatingView;
    this.workoutRatingBar = workoutRatingBar;
  }

  /**
   * Returns the ScrollView root, not feedbackContent, which is a separate field.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied, and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand gives one path for both flag values; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order written, and the first absent id wins. For example, if closeBtn and
   * reviewText are both missing, the message names closeBtn and reviewText is never searched.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup, so a break leaves it naming the view that was not found.
      id = R.id.closeBtn;
      ImageButton closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.difficultyGroup;
      // The declared type sets the cast, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      SegmentedGroup difficultyGroup = rootView.findViewById(id);
      if (difficultyGroup == null) {
        break missingId;
      }

      id = R.id.difficultyTitle;
      TextView difficultyTitle = rootView.findViewById(id);
      if (difficultyTitle == null) {
        break missingId;
      }

      id = R.id.feedbackContent;
      ConstraintLayout feedbackContent = rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.greatTxtOne;
      TextView greatTxtOne = rootView.findViewById(id);
      if (greatTxtOne == null) {
        break missingId;
      }

      id = R.id.greatTxtTwo;
      TextView greatTxtTwo = rootView.findViewById(id);
      if (greatTxtTwo == null) {
        break missingId;
      }

      id = R.id.infoView;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.justRightButton;
      RadioButton justRightButton = rootView.findViewById(id);
      if (justRightButton == null) {
        break missingId;
      }

      id = R.id.moodHappy;
      ImageView moodHappy = rootView.findViewById(id);
      if (moodHappy == null) {
        break missingId;
      }

      id = R.id.moodImages;
      Group moodImages = rootView.findViewById(id);
      if (moodImages == null) {
        break missingId;
      }

      id = R.id.moodMedium;
      ImageView moodMedium = rootView.findViewById(id);
      if (moodMedium == null) {
        break missingId;
      }

      id = R.id.moodSad;
      ImageView moodSad = rootView.findViewById(id);
      if (moodSad == null) {
        break missingId;
      }

      id = R.id.poorRatingTxtOne;
      TextView poorRatingTxtOne = rootView.findViewById(id);
      if (poorRatingTxtOne == null) {
        break missingId;
      }

      id = R.id.poorRatingTxtTwo;
      TextView poorRatingTxtTwo = rootView.findViewById(id);
      if (poorRatingTxtTwo == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ratingsDesc;
      TextView ratingsDesc = rootView.findViewById(id);
      if (ratingsDesc == null) {
        break missingId;
      }

      id = R.id.reviewText;
      EditText reviewText = rootView.findViewById(id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.trainerRatingBar;
      BaseRatingBar trainerRatingBar = rootView.findViewById(id);
      if (trainerRatingBar == null) {
        break missingId;
      }

      id = R.id.trainerRatingView;
      TextView trainerRatingView = rootView.findViewById(id);
      if (trainerRatingView == null) {
        break missingId;
      }

      id = R.id.workoutRatingBar;
      BaseRatingBar workoutRatingBar = rootView.findViewById(id);
      if (workoutRatingBar == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another type passes every lookup and fails
      // here.
      return new ActivityFeedbackBinding((ScrollView) rootView, closeBtn, continueButton,
          difficultyGroup, difficultyTitle, feedbackContent, greatTxtOne, greatTxtTwo, infoView,
          justRightButton, moodHappy, moodImages, moodMedium, moodSad, poorRatingTxtOne,
          poorRatingTxtTwo, ratingTitle, ratingsDesc, reviewText, trainerRatingBar,
          trainerRatingView, workoutRatingBar);
    }
    // Turns the stored id into its full resource name, so a missing moodSad produces a message
    // ending in ":id/moodSad".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
