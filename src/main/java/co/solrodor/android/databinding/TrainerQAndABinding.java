/*
 * Gives typed access to the three TextViews of the trainer_q_and_a layout, found by the IDs
 * answer, question and questionId under a ConstraintLayout root. inflate builds the tree and hands
 * it to bind. bind checks the IDs in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class TrainerQAndABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView question;

  /**
   * Found by the camel case ID questionId, while the other two use single words.
   */
  @NonNull
  public final TextView questionId;

  private TrainerQAndABinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull TextView question, @NonNull TextView questionId) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
    this.questionId = questionId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerQAndABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerQAndABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.trainer_q_and_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerQAndABinding bind(@NonNull View rootView) {
    int id;
    // The first of answer, question and questionId that is not found breaks out here, so later IDs
    // are not searched.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionId;
      TextView questionId = rootView.findViewById(id);
      if (questionId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TrainerQAndABinding((ConstraintLayout) rootView, answer, question, questionId);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
