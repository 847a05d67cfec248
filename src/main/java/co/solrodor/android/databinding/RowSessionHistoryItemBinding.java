/*
 * Binds a row_session_history_item layout, whose root is a CardView, to one CircleImageView and
 * two TextViews. inflate builds the view tree and passes it to bind. bind finds the three children
 * by ID and throws with the resource name of the first one missing, then builds the binding
 * through the private constructor.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class RowSessionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView genreIconImg;

  @NonNull
  public final TextView genreNameTxt;

  @NonNull
  public final TextView workoutCountTxt;

  private RowSessionHistoryItemBinding(@NonNull CardView rootView,
      @NonNull CircleImageView genreIconImg, @NonNull TextView genreNameTxt,
      @NonNull TextView workoutCountTxt) {
    this.rootView = rootView;
    this.genreIconImg = genreIconImg;
    this.genreNameTxt = genreNameTxt;
    this.workoutCountTxt = workoutCountTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.row_session_history_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionHistoryItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it identifies the missing view.
    int id;
    // Lookups stop at the first null. For example, if genreNameTxt is absent, genreIconImg is
    // found, id becomes R.id.genreNameTxt, and workoutCountTxt is never searched for.
    missingId: {
      id = R.id.genreIconImg;
      CircleImageView genreIconImg = rootView.findViewById(R.id.genreIconImg);
      if (genreIconImg == null) {
        break missingId;
      }

      id = R.id.genreNameTxt;
      TextView genreNameTxt = rootView.findViewById(R.id.genreNameTxt);
      if (genreNameTxt == null) {
        break missingId;
      }

      id = R.id.workoutCountTxt;
      TextView workoutCountTxt = rootView.findViewById(R.id.workoutCountTxt);
      if (workoutCountTxt == null) {
        break missingId;
      }

      // The CardView cast happens only after all three lookups succeed.
      return new RowSessionHistoryItemBinding((CardView) rootView, genreIconImg, genreNameTxt,
          workoutCountTxt);
    }
    // The resource name makes the exception message show which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
