/*
 * Maps the fragment_reaction_list layout, whose root is a RecyclerView that serves both as
 * getRoot() and as fragmentList. bind does no ID lookup; it rejects a null root and casts any
 * other root to RecyclerView.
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

public final class FragmentReactionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView fragmentList;

  private FragmentReactionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView fragmentList) {
    this.rootView = rootView;
    this.fragmentList = fragmentList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, follows via addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionListBinding bind(@NonNull View rootView) {
    // Without any lookup, this is the only guard against a null root; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentList and rootView are the same object; a root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView fragmentList = (RecyclerView) rootView;

    return new FragmentReactionListBinding((RecyclerView) rootView, fragmentList);
  }
}
