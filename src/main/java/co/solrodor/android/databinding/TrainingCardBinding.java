/*
 * Gives typed access to the views of the training_card layout, whose root is a CardView. bind
 * looks up an avatars FrameLayout, a ConstraintLayout container, a last aired date text, two
 * circular images, and title and subtitle texts beneath the root. It stores the root itself twice,
 * as rootView and cardView. inflate builds the tree and passes it to bind, and the first ID not
 * found ends with a NullPointerException naming it.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class TrainingCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout avatars;

  /**
   * Same object as rootView, assigned by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView lastAiredDate;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView trainerImage;

  private TrainingCardBinding(@NonNull CardView rootView, @NonNull FrameLayout avatars,
      @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull TextView lastAiredDate, @NonNull CircleImageView profileImage,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull CircleImageView trainerImage) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.cardView = cardView;
    this.container = container;
    this.lastAiredDate = lastAiredDate;
    this.profileImage = profileImage;
    this.subTitle = subTitle;
    this.title = title;
    this.trainerImage = trainerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.training_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatars;
      FrameLayout avatars = rootView.findViewById(id);
      if (avatars == null) {
        break missingId;
      }

      // Cast after the avatars lookup, so a missing avatars view is reported before a root of the
      // wrong type raises ClassCastException.
      CardView cardView = (CardView) rootView;

      // This ID is taken from the navigation UI library's R class rather than the app's, so the
      // lookup matches whichever view in the card carries that library's container ID.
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

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The last lookup; trainer_image and profile_image are separate IDs, even though both are
      // circular images.
      id = R.id.trainer_image;
      CircleImageView trainerImage = rootView.findViewById(id);
      if (trainerImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as rootView and as
      // cardView.
      return new TrainingCardBinding((CardView) rootView, avatars, cardView, container,
          lastAiredDate, profileImage, subTitle, title, trainerImage);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
