/*
 * Maps the fragment_popover layout to typed fields. inflate builds the tree, and bind checks for
 * the pager button, tab layout and ViewPager2 before building the instance. sheetContainer is not
 * found by ID; it is the root itself, so sheetContainer and getRoot() return the same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.solrodor.android.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPopoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pagerBtn;

  /**
   * Same object as rootView; bind assigns it from the cast root instead of searching for an ID.
   */
  @NonNull
  public final ConstraintLayout sheetContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPopoverBinding(@NonNull ConstraintLayout rootView, @NonNull Button pagerBtn,
      @NonNull ConstraintLayout sheetContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pagerBtn = pagerBtn;
    this.sheetContainer = sheetContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopoverBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks to the throw with id set to the ID just searched. sheetContainer
    // needs no check because it is the root and cannot be absent.
    missingId: {
      id = R.id.pagerBtn;
      Button pagerBtn = rootView.findViewById(id);
      if (pagerBtn == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before tabLayout and viewPager are searched.
      ConstraintLayout sheetContainer = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentPopoverBinding((ConstraintLayout) rootView, pagerBtn, sheetContainer,
          tabLayout, viewPager);
    }
    // Reached only through a break; converts the recorded ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
