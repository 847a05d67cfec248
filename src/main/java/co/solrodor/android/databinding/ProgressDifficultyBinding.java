/*
 * Wraps the progress_difficulty layout, exposing a difficulty label, a mood image and a title.
 * Inflate produces the tree, and bind looks up the three children by id in that order. Bind
 * returns a binding only when all three are present. Otherwise it throws with the resource name of
 * the first id not found.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgressDifficultyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final ImageView mood;

  @NonNull
  public final TextView title;

  private ProgressDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView difficulty, @NonNull ImageView mood, @NonNull TextView title) {
    this.rootView = rootView;
    this.difficulty = difficulty;
    this.mood = mood;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A given parent contributes layout params, and addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDifficultyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported. Example: with mood and title both absent,
      // id is R.id.mood when the break runs, so only mood appears in the message.
      id = R.id.difficulty;
      TextView difficulty = rootView.findViewById(id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.mood;
      // If a view has this id but is not an ImageView, the inferred cast throws ClassCastException
      // instead of the missing-id exception.
      ImageView mood = rootView.findViewById(id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ProgressDifficultyBinding((ConstraintLayout) rootView, difficulty, mood, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
