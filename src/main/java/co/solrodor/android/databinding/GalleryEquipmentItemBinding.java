/*
 * Binds the gallery_equipment_item layout: a ConstraintLayout root with an ImageView and a
 * TextView for the equipment name. bind finds the image first and the name second, and breaks out
 * of the labeled block at the first null so that id names the missing view in the thrown
 * NullPointerException. The inflate overloads inflate the layout and delegate to bind.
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

public final class GalleryEquipmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView equipmentItem;

  @NonNull
  public final TextView equipmentName;

  private GalleryEquipmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView equipmentItem, @NonNull TextView equipmentName) {
    this.rootView = rootView;
    this.equipmentItem = equipmentItem;
    this.equipmentName = equipmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryEquipmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipment_item;
      ImageView equipmentItem = rootView.findViewById(id);
      if (equipmentItem == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = rootView.findViewById(id);
      if (equipmentName == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null; the root is cast here, after the
      // lookups.
      return new GalleryEquipmentItemBinding((ConstraintLayout) rootView, equipmentItem,
          equipmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
