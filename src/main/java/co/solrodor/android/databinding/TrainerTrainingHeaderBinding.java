/*
 * Gives typed access to the seven child views of the trainer_training_header layout: a circular
 * avatar, a booking button, three image buttons, a LinearLayout and a name text. inflate builds
 * the tree from the layout and hands the root to bind. bind searches each ID under the root in the
 * order avatar, book_session, facebook, instagram, name, trainer_socials, twitter. The first ID
 * not found stops binding with a NullPointerException that names it; otherwise a new binding holds
 * all seven views plus the root.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class TrainerTrainingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final Button bookSession;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final ImageButton instagram;

  @NonNull
  public final TextView name;

  /**
   * The facebook, instagram, twitter and trainer_socials IDs are also searched by
   * TrainerHeaderBinding. Each binding searches only its own root, so the two layouts can share
   * these names.
   */
  @NonNull
  public final LinearLayout trainerSocials;

  @NonNull
  public final ImageButton twitter;

  private TrainerTrainingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull Button bookSession,
      @NonNull ImageButton facebook, @NonNull ImageButton instagram, @NonNull TextView name,
      @NonNull LinearLayout trainerSocials, @NonNull ImageButton twitter) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bookSession = bookSession;
    this.facebook = facebook;
    this.instagram = instagram;
    this.name = name;
    this.trainerSocials = trainerSocials;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerTrainingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerTrainingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.trainer_training_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerTrainingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that is
    // missing.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.book_session;
      Button bookSession = rootView.findViewById(id);
      if (bookSession == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageButton facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageButton instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.trainer_socials;
      LinearLayout trainerSocials = rootView.findViewById(id);
      if (trainerSocials == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageButton twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new TrainerTrainingHeaderBinding((ConstraintLayout) rootView, avatar, bookSession,
          facebook, instagram, name, trainerSocials, twitter);
    }
    // Converts the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
