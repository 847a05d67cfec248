/*
 * Wraps the views of the layout_household_later_reminder layout in one object, so callers reach
 * the back arrow, description, button and main image through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind, which finds each required child under the root. The
 * private constructor only stores what bind found. The binding keeps no other state, and getRoot
 * returns the inflated or supplied root view itself.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LayoutHouseholdLaterReminderBinding implements ViewBinding {
  /**
   * The root layout itself; callers reach it through getRoot rather than through this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button gotItBtn;

  @NonNull
  public final ImageView mainImage;

  private LayoutHouseholdLaterReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView desc, @NonNull Button gotItBtn,
      @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.desc = desc;
    this.gotItBtn = gotItBtn;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseholdLaterReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseholdLaterReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params and is told not to attach.
    // Attaching happens afterwards through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_household_later_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseholdLaterReminderBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(R.id.back_arrow);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.got_it_btn;
      Button gotItBtn = rootView.findViewById(R.id.got_it_btn);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(R.id.main_image);
      if (mainImage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutHouseholdLaterReminderBinding((ConstraintLayout) rootView, backArrow, desc,
          gotItBtn, mainImage);
    }
    // Converts the recorded numeric id to its resource name, in the form package:id/desc, so the
    // message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
