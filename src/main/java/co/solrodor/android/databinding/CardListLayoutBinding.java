/*
 * Holds typed references to the views of the card_list_layout resource, so callers can reach a
 * card's badge, bookmark, texts, icons, trainer images and layout helpers without repeated
 * lookups. The inflate methods build the view tree from the layout and hand it to bind. bind finds
 * each required child by ID in a fixed order and stops with an exception at the first one it
 * cannot find. Every field is set once in the private constructor, so a binding always refers to a
 * single view tree. getRoot returns the CardView at the top of that tree.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class CardListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageButton bookmark;

  /**
   * Refers to the same CardView object as rootView, because bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ImageView competitiveIcon;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView equipment1;

  @NonNull
  public final ImageView equipment2;

  @NonNull
  public final ImageView equipment3;

  @NonNull
  public final Guideline horizontalCenter;

  @NonNull
  public final TextView lastAiredDate;

  /**
   * Typed as the library's CircleImageView, so the view under R.id.live_trainer_image must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView liveTrainerImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView trainerImage;

  @NonNull
  public final Barrier trainerImages;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private CardListLayoutBinding(@NonNull CardView rootView, @NonNull ImageView badge,
      @NonNull ImageButton bookmark, @NonNull CardView cardView, @NonNull TextView channel,
      @NonNull ImageView competitiveIcon, @NonNull ImageView completedIcon,
      @NonNull ConstraintLayout container, @NonNull ImageView equipment1,
      @NonNull ImageView equipment2, @NonNull ImageView equipment3,
      @NonNull Guideline horizontalCenter, @NonNull TextView lastAiredDate,
      @NonNull CircleImageView liveTrainerImage, @NonNull TextView subTitle,
      @NonNull ImageView trainerImage, @NonNull Barrier trainerImages) {
    this.rootView = rootView;
    this.badge = badge;
    this.bookmark = bookmark;
    this.cardView = cardView;
    this.channel = channel;
    this.competitiveIcon = competitiveIcon;
    this.completedIcon = completedIcon;
    this.container = container;
    this.equipment1 = equipment1;
    this.equipment2 = equipment2;
    this.equipment3 = equipment3;
    this.horizontalCenter = horizontalCenter;
    this.lastAiredDate = lastAiredDate;
    this.liveTrainerImage = liveTrainerImage;
    this.subTitle = subTitle;
    this.trainerImage = trainerImage;
    this.trainerImages = trainerImages;
  }

  /**
   * Returns the CardView type rather than plain View, so callers can use CardView methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static CardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than parent. A non-null parent still lets the inflater build layout params for that root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.card_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before calling findViewById, so a null result leaves id naming that view
    // when the break jumps out. The first absent view in this order is the one reported: with both
    // badge and channel missing, the message names badge.
    missingId: {
      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageButton bookmark = rootView.findViewById(id);
      if (bookmark == null) {
        break missingId;
      }

      // The root serves as cardView. The cast throws ClassCastException if the root is not a
      // CardView, and it runs only after badge and bookmark were found.
      CardView cardView = (CardView) rootView;

      id = R.id.channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.competitive_icon;
      ImageView competitiveIcon = rootView.findViewById(id);
      if (competitiveIcon == null) {
        break missingId;
      }

      id = R.id.completed_icon;
      ImageView completedIcon = rootView.findViewById(id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.equipment_1;
      ImageView equipment1 = rootView.findViewById(id);
      if (equipment1 == null) {
        break missingId;
      }

      id = R.id.equipment_2;
      ImageView equipment2 = rootView.findViewById(id);
      if (equipment2 == null) {
        break missingId;
      }

      id = R.id.equipment_3;
      ImageView equipment3 = rootView.findViewById(id);
      if (equipment3 == null) {
        break missingId;
      }

      id = R.id.horizontalCenter;
      Guideline horizontalCenter = rootView.findViewById(id);
      if (horizontalCenter == null) {
        break missingId;
      }

      id = R.id.last_aired_date;
      TextView lastAiredDate = rootView.findViewById(id);
      if (lastAiredDate == null) {
        break missingId;
      }

      id = R.id.live_trainer_image;
      CircleImageView liveTrainerImage = rootView.findViewById(id);
      if (liveTrainerImage == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.trainerImage;
      ImageView trainerImage = rootView.findViewById(id);
      if (trainerImage == null) {
        break missingId;
      }

      id = R.id.trainerImages;
      Barrier trainerImages = rootView.findViewById(id);
      if (trainerImages == null) {
        break missingId;
      }

      // Reached only when all 15 lookups returned views; rootView and cardView receive the same
      // object.
      return new CardListLayoutBinding((CardView) rootView, badge, bookmark, cardView, channel,
          competitiveIcon, completedIcon, container, equipment1, equipment2, equipment3,
          horizontalCenter, lastAiredDate, liveTrainerImage, subTitle, trainerImage,
          trainerImages);
    }
    // getResourceName turns the integer ID left by the failed lookup back into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in the form package:id/entry, such as
    // co.solrodor.android:id/badge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
