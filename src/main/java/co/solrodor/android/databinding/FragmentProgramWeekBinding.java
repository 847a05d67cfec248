/*
 * Maps the fragment_program_week layout, whose root is itself the only bound view: a RecyclerView
 * exposed both as getRoot() and as listings. bind does no ID lookup, so it cannot report a missing
 * view; it checks only for a null root and relies on the cast for the root's type.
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

public final class FragmentProgramWeekBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listings;

  private FragmentProgramWeekBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listings) {
    this.rootView = rootView;
    this.listings = listings;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, follows via addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramWeekBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listings is the root itself; a root of any other type throws ClassCastException here.
    RecyclerView listings = (RecyclerView) rootView;

    return new FragmentProgramWeekBinding((RecyclerView) rootView, listings);
  }
}
