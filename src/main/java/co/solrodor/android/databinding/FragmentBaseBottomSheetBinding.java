/*
 * Binds the fragment_base_bottom_sheet layout: its LinearLayout root, a BottomSheetHeader and a
 * NestedScrollView. The inflate overloads read the layout and pass the root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one missing; otherwise it
 * casts the root and builds the instance.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.fragments.BottomSheetHeader;

public final class FragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader headerContainer;

  @NonNull
  public final NestedScrollView mainContainer;

  private FragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetHeader headerContainer, @NonNull NestedScrollView mainContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies LayoutParams; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both children are missing the error names headerContainer
      // only.
      id = R.id.headerContainer;
      BottomSheetHeader headerContainer = rootView.findViewById(R.id.headerContainer);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      NestedScrollView mainContainer = rootView.findViewById(R.id.mainContainer);
      if (mainContainer == null) {
        break missingId;
      }

      // The root is cast only after both children were found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentBaseBottomSheetBinding((LinearLayout) rootView, headerContainer,
          mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
