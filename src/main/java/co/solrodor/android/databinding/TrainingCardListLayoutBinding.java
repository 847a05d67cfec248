/*
 * Wraps the training_card_list_layout card and exposes its child views as typed, non-null fields,
 * so callers need no repeated findViewById calls. The inflate overloads build the view hierarchy
 * and pass its root to bind. bind looks up each required id in turn and throws a
 * NullPointerException naming the first one that is absent; otherwise it fills the holder through
 * the private constructor. The root is itself a CardView, so getRoot and the cardView field return
 * the same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.BadgeView;

import com.github.abdularis.civ.CircleImageView;

public final class TrainingCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView lastAiredDate;

  @NonNull
  public final CircleImageView trainerAvatar;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtTrainer;

  @NonNull
  public final CircleImageView userAvatar;

  private TrainingCardListLayoutBinding(@NonNull CardView rootView, @NonNull BadgeView badgeView,
      @NonNull CardView cardView, @NonNull ImageView completedIcon,
      @NonNull ConstraintLayout container, @NonNull TextView lastAiredDate,
      @NonNull CircleImageView trainerAvatar, @NonNull TextView txtLevel,
      @NonNull TextView txtTrainer, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.cardView = cardView;
    this.completedIcon = completedIcon;
    this.container = container;
    this.lastAiredDate = lastAiredDate;
    this.trainerAvatar = trainerAvatar;
    this.txtLevel = txtLevel;
    this.txtTrainer = txtTrainer;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // the card comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view, so bind always receives the inflated card itself. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.training_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCardListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is stored before each search, so a break leaves it naming the view that was absent.
    // For example, if badgeView is found but completed_icon is not, id holds R.id.completed_icon
    // when control reaches the throw.
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      // The card is the root itself and is cast rather than searched for. A root that is not a
      // CardView throws ClassCastException here instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.completed_icon;
      ImageView completedIcon = rootView.findViewById(id);
      if (completedIcon == null) {
        break missingId;
      }

      // This id is read from the navigation UI library's R class, not the app's.
      id = androidx.navigation.ui.R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.last_aired_date;
      TextView lastAiredDate = rootView.findViewById(id);
      if (lastAiredDate == null) {
        break missingId;
      }

      id = R.id.trainerAvatar;
      CircleImageView trainerAvatar = rootView.findViewById(id);
      if (trainerAvatar == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = rootView.findViewById(id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtTrainer;
      TextView txtTrainer = rootView.findViewById(id);
      if (txtTrainer == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new TrainingCardListLayoutBinding((CardView) rootView, badgeView, cardView,
          completedIcon, container, lastAiredDate, trainerAvatar, txtLevel, txtTrainer, userAvatar);
    }
    // getResourceName returns the full package:type/entry name, and that name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
