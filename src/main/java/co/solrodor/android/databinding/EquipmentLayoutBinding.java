/*
 * Wraps the views of the equipment_layout resource, whose root is a ConstraintLayout holding one
 * image view and one text view. Both inflate overloads build the view tree and then hand it to
 * bind. bind can also be called directly on a root inflated elsewhere. bind finds each child by id
 * once and keeps the reference in a final field, so later access needs no further tree search.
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

public final class EquipmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final TextView equipmentName;

  private EquipmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView equipmentImage, @NonNull TextView equipmentName) {
    this.rootView = rootView;
    this.equipmentImage = equipmentImage;
    this.equipmentName = equipmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's XML
    // attributes. attachToRoot stays false and the view is added below by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.equipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups run in field order, so if both children are absent the message names equipmentImage.
    // A view found under the right id but of another class throws ClassCastException at the
    // assignment instead of being reported as missing.
    missingId: {
      id = R.id.equipmentImage;
      ImageView equipmentImage = rootView.findViewById(id);
      if (equipmentImage == null) {
        break missingId;
      }

      id = R.id.equipmentName;
      TextView equipmentName = rootView.findViewById(id);
      if (equipmentName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // both children were found.
      return new EquipmentLayoutBinding((ConstraintLayout) rootView, equipmentImage, equipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
