/*
 * Wraps the tree inflated from simple_action_bottom_sheet, a LinearLayout root with four TextView
 * children, in an object with a final field for each. Callers get an instance from inflate, which
 * passes the new tree to bind, or by calling bind on an existing tree. bind throws if any of the
 * four is missing.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class SimpleActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final TextView action3;

  @NonNull
  public final TextView action4;

  /**
   * Stores the four views without checks; bind supplies them in order after each has been found.
   */
  private SimpleActionBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView action1,
      @NonNull TextView action2, @NonNull TextView action3, @NonNull TextView action4) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.action3 = action3;
    this.action4 = action4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, with attachToRoot false. parent must not be null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.simple_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleActionBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so if action3 is missing, id holds R.id.action3 and action4 is
    // never searched.
    missingId: {
      id = R.id.action1;
      TextView action1 = rootView.findViewById(id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      TextView action2 = rootView.findViewById(id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.action3;
      TextView action3 = rootView.findViewById(id);
      if (action3 == null) {
        break missingId;
      }

      id = R.id.action4;
      TextView action4 = rootView.findViewById(id);
      if (action4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new SimpleActionBottomSheetBinding((LinearLayout) rootView, action1, action2, action3,
          action4);
    }
    // Runs only after a break and names the missing ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
