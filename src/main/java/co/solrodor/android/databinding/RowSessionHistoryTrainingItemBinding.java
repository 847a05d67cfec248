/*
 * Binds a row_session_history_training_item layout, whose root is a CardView, to a
 * CircleImageView, a plain ImageView and three TextViews. inflate builds the view tree and passes
 * it to bind. bind resolves the five children by ID and throws with the resource name of the first
 * one absent. Only after all five are found does bind cast the root and call the private
 * constructor, so every field is non-null.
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
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class RowSessionHistoryTrainingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView avatarIcon;

  @NonNull
  public final TextView genreNameTxt;

  @NonNull
  public final TextView initial;

  @NonNull
  public final ImageView mirrorIcon;

  @NonNull
  public final TextView workoutCountTxt;

  private RowSessionHistoryTrainingItemBinding(@NonNull CardView rootView,
      @NonNull CircleImageView avatarIcon, @NonNull TextView genreNameTxt,
      @NonNull TextView initial, @NonNull ImageView mirrorIcon,
      @NonNull TextView workoutCountTxt) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.genreNameTxt = genreNameTxt;
    this.initial = initial;
    this.mirrorIcon = mirrorIcon;
    this.workoutCountTxt = workoutCountTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionHistoryTrainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionHistoryTrainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated CardView root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_session_history_training_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionHistoryTrainingItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing view.
    int id;
    // The first missing child ends the lookups. For example, if initial is absent, avatarIcon and
    // genreNameTxt are found, id holds R.id.initial, and mirrorIcon and workoutCountTxt are never
    // searched for.
    missingId: {
      id = R.id.avatarIcon;
      CircleImageView avatarIcon = rootView.findViewById(R.id.avatarIcon);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.genreNameTxt;
      // R.id.genreNameTxt and R.id.workoutCountTxt are the same constants that
      // RowSessionHistoryItemBinding looks up, so each ID has one value across both layouts.
      TextView genreNameTxt = rootView.findViewById(R.id.genreNameTxt);
      if (genreNameTxt == null) {
        break missingId;
      }

      id = R.id.initial;
      TextView initial = rootView.findViewById(R.id.initial);
      if (initial == null) {
        break missingId;
      }

      id = R.id.mirrorIcon;
      ImageView mirrorIcon = rootView.findViewById(R.id.mirrorIcon);
      if (mirrorIcon == null) {
        break missingId;
      }

      id = R.id.workoutCountTxt;
      TextView workoutCountTxt = rootView.findViewById(R.id.workoutCountTxt);
      if (workoutCountTxt == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a root of another type fails with
      // ClassCastException only after every ID was found.
      return new RowSessionHistoryTrainingItemBinding((CardView) rootView, avatarIcon, genreNameTxt,
          initial, mirrorIcon, workoutCountTxt);
    }
    // Converts the failing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
