/*
 * Binds the custom_live_tab layout. inflate builds the view tree, and bind gathers the day and
 * number texts and an inner container from it, throwing on the first one that is missing. The
 * ConstraintLayout root is exposed both through getRoot and as the customLiveTab field.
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

public final class CustomLiveTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout customLiveTab;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ConstraintLayout liveTabContainer;

  @NonNull
  public final TextView numberTextView;

  private CustomLiveTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customLiveTab, @NonNull TextView dayTextView,
      @NonNull ConstraintLayout liveTabContainer, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.customLiveTab = customLiveTab;
    this.dayTextView = dayTextView;
    this.liveTabContainer = liveTabContainer;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the root is added by hand afterwards. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLiveTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present.
      ConstraintLayout customLiveTab = (ConstraintLayout) rootView;

      // Lookups run dayTextView, liveTabContainer, numberTextView. If the last two are missing, id
      // stays at liveTabContainer and that name is reported.
      id = R.id.dayTextView;
      TextView dayTextView = rootView.findViewById(id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.liveTabContainer;
      // Found by ID, unlike customLiveTab, which is the root by position.
      ConstraintLayout liveTabContainer = rootView.findViewById(id);
      if (liveTabContainer == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      return new CustomLiveTabBinding((ConstraintLayout) rootView, customLiveTab, dayTextView,
          liveTabContainer, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
