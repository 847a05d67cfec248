/*
 * Binds the gallery_equipment_row layout, whose root is a RecyclerView that is also the only
 * exposed view, equipmentList. bind does no child lookups. It rejects a null root, casts it for
 * the list and for the root, and wraps both in a holder whose two fields are the same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class GalleryEquipmentRowBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView equipmentList;

  private GalleryEquipmentRowBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView equipmentList) {
    this.rootView = rootView;
    this.equipmentList = equipmentList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryEquipmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryEquipmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_equipment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryEquipmentRowBinding bind(@NonNull View rootView) {
    // Nothing else checks the root here, so a null would otherwise pass through the casts and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and this class has no missing-id
    // error path.
    RecyclerView equipmentList = (RecyclerView) rootView;

    return new GalleryEquipmentRowBinding((RecyclerView) rootView, equipmentList);
  }
}
