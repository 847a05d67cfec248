/*
 * Holds the views of the activity_view layout as typed, non-null fields, so callers reach each
 * child without doing their own lookups. inflate adds the layout's views directly into a parent
 * supplied by the caller. It then hands that parent to bind, so the parent itself becomes the
 * binding's root. bind looks up each field's view by ID under that root in a fixed order, and
 * builds the binding only when all of them are found. The first absent ID ends the search and is
 * reported by resource name in a NullPointerException.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.WorkoutView;

import com.github.abdularis.civ.CircleImageView;

import java.util.Objects;

/**
 * Instances come only from bind, because the constructor is private; all fields are final, so a
 * binding keeps the views it found when it was built.
 */
public final class ActivityViewBinding implements ViewBinding {
  /**
   * Holds the view that bind was given; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button commentsButton;

  @NonNull
  public final TextView date;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and has no content
   * of its own, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier emojiBarrier;

  @NonNull
  public final ImageView emojiBtn;

  @NonNull
  public final ConstraintLayout feedbackRow;

  @NonNull
  public final ImageView firstEmoji;

  @NonNull
  public final CardView firstEmojiContainer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView message;

  /**
   * Setting the visibility of a ConstraintLayout Group applies to every view it references, so
   * changing this one field can show or hide several others.
   */
  @NonNull
  public final Group reactionsCommentsGroup;

  @NonNull
  public final Button reactionsText;

  @NonNull
  public final ImageView secondEmoji;

  @NonNull
  public final CardView secondEmojiContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final CardView sessionCard;

  @NonNull
  public final ImageView thirdEmoji;

  @NonNull
  public final CardView thirdEmojiContainer;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final TextView username;

  @NonNull
  public final WorkoutView workout;

  /**
   * bind passes the arguments in the same order as the fields, so adding a view means updating the
   * field, this signature, the assignment and the call in bind together.
   */
  private ActivityViewBinding(@NonNull View rootView, @NonNull Button commentsButton,
      @NonNull TextView date, @NonNull Barrier emojiBarrier, @NonNull ImageView emojiBtn,
      @NonNull ConstraintLayout feedbackRow, @NonNull ImageView firstEmoji,
      @NonNull CardView firstEmojiContainer, @NonNull ConstraintLayout header,
      @NonNull TextView message, @NonNull Group reactionsCommentsGroup,
      @NonNull Button reactionsText, @NonNull ImageView secondEmoji,
      @NonNull CardView secondEmojiContainer, @NonNull View separator,
      @NonNull CardView sessionCard, @NonNull ImageView thirdEmoji,
      @NonNull CardView thirdEmojiContainer, @NonNull CircleImageView userImage,
      @NonNull TextView username, @NonNull WorkoutView workout) {
    this.rootView = rootView;
    this.commentsButton = commentsButton;
    this.date = date;
    this.emojiBarrier = emojiBarrier;
    this.emojiBtn = emojiBtn;
    this.feedbackRow = feedbackRow;
    this.firstEmoji = firstEmoji;
    this.firstEmojiContainer = firstEmojiContainer;
    this.header = header;
    this.message = message;
    this.reactionsCommentsGroup = reactionsCommentsGroup;
    this.reactionsText = reactionsText;
    this.secondEmoji = secondEmoji;
    this.secondEmojiContainer = secondEmojiContainer;
    this.separator = separator;
    this.sessionCard = sessionCard;
    this.thirdEmoji = thirdEmoji;
    this.thirdEmojiContainer = thirdEmojiContainer;
    this.userImage = userImage;
    this.username = username;
    this.workout = workout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the two-argument inflate attaches the new views to parent, and
   * bind then searches from parent rather than from a separately inflated root.
   */
  @NonNull
  public static ActivityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before anything is inflated, so a null
    // parent never reaches inflate or bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.activity_view, parent);
    // The search starts at parent, so a view already inside parent with one of these IDs could be
    // found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ActivityViewBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out to the code after the
    // block, and success returns from inside it.
    missingId: {
      id = R.id.commentsButton;
      // The generic findViewById takes its type from this variable, so a view with this ID but of
      // another class throws ClassCastException here instead of the missing-ID error.
      Button commentsButton = rootView.findViewById(id);
      if (commentsButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.emojiBarrier;
      Barrier emojiBarrier = rootView.findViewById(id);
      if (emojiBarrier == null) {
        break missingId;
      }

      id = R.id.emojiBtn;
      ImageView emojiBtn = rootView.findViewById(id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.feedbackRow;
      ConstraintLayout feedbackRow = rootView.findViewById(id);
      if (feedbackRow == null) {
        break missingId;
      }

      id = R.id.firstEmoji;
      ImageView firstEmoji = rootView.findViewById(id);
      if (firstEmoji == null) {
        break missingId;
      }

      id = R.id.firstEmojiContainer;
      CardView firstEmojiContainer = rootView.findViewById(id);
      if (firstEmojiContainer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reactionsCommentsGroup;
      Group reactionsCommentsGroup = rootView.findViewById(id);
      if (reactionsCommentsGroup == null) {
        break missingId;
      }

      id = R.id.reactionsText;
      Button reactionsText = rootView.findViewById(id);
      if (reactionsText == null) {
        break missingId;
      }

      id = R.id.secondEmoji;
      ImageView secondEmoji = rootView.findViewById(id);
      if (secondEmoji == null) {
        break missingId;
      }

      id = R.id.secondEmojiContainer;
      CardView secondEmojiContainer = rootView.findViewById(id);
      if (secondEmojiContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sessionCard;
      CardView sessionCard = rootView.findViewById(id);
      if (sessionCard == null) {
        break missingId;
      }

      id = R.id.thirdEmoji;
      ImageView thirdEmoji = rootView.findViewById(id);
      if (thirdEmoji == null) {
        break missingId;
      }

      id = R.id.thirdEmojiContainer;
      CardView thirdEmojiContainer = rootView.findViewById(id);
      if (thirdEmojiContainer == null) {
        break missingId;
      }

      id = R.id.userImage;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.workout;
      WorkoutView workout = rootView.findViewById(id);
      if (workout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets each field carry
      // @NonNull.
      return new ActivityViewBinding(rootView, commentsButton, date, emojiBarrier, emojiBtn,
          feedbackRow, firstEmoji, firstEmojiContainer, header, message, reactionsCommentsGroup,
          reactionsText, secondEmoji, secondEmojiContainer, separator, sessionCard, thirdEmoji,
          thirdEmojiContainer, userImage, username, workout);
    }
    // Turns the saved numeric ID into a name of the form package:id/entry; for example, if date is
    // absent, id is R.id.date and the message ends in id/date. Only the first absent view in
    // lookup order is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
