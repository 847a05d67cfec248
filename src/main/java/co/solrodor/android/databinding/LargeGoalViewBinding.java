/*
 * Gives typed access to the four child views of the large_goal_view layout. The inflate methods
 * inflate the layout and pass the root to bind, which finds each child by id in turn and either
 * builds the object or throws a NullPointerException naming the first id not found. Nothing else
 * is kept beyond the references.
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

public final class LargeGoalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achievement;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  private LargeGoalViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView achievement,
      @NonNull ImageView completed, @NonNull TextView dayOfMonth, @NonNull TextView dayOfWeek) {
    this.rootView = rootView;
    this.achievement = achievement;
    this.completed = completed;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LargeGoalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeGoalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root; attaching happens below
    // only when requested, and then parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.large_goal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeGoalViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the root and its descendants. If the first three ids resolve but
    // dayOfWeek does not, id still holds dayOfWeek when the block is left, and the message names
    // it.
    missingId: {
      id = R.id.achievement;
      ImageView achievement = rootView.findViewById(id);
      if (achievement == null) {
        break missingId;
      }

      id = R.id.completed;
      ImageView completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.dayOfMonth;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      TextView dayOfWeek = rootView.findViewById(id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four ids are found, so a wrong root type
      // surfaces only for a layout that has every child.
      return new LargeGoalViewBinding((ConstraintLayout) rootView, achievement, completed,
          dayOfMonth, dayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
