/*
 * Holds the views of equipment_list_layout, whose root is a MaterialCardView with one text view
 * inside. inflate creates the tree and passes it to bind. bind casts the root and finds the text
 * view by id, and throws an exception that names the id when the text view is absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.google.android.material.card.MaterialCardView;

public final class EquipmentListLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field refers to the same object as rootView, because the card is the layout root itself.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView equipmentNameTextView;

  private EquipmentListLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView equipmentNameTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.equipmentNameTextView = equipmentNameTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.equipment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing id could ever be reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.equipmentNameTextView;
      TextView equipmentNameTextView = rootView.findViewById(id);
      if (equipmentNameTextView == null) {
        break missingId;
      }

      return new EquipmentListLayoutBinding((MaterialCardView) rootView, cardView,
          equipmentNameTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable view name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
