/*
 * Binds the friends_fragment_title_row_adapter layout: a FrameLayout root with one required
 * TextView found under recycler_title. The inflate overloads inflate the layout without having the
 * inflater attach it, then call bind. bind either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FriendsFragmentTitleRowAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView recyclerTitle;

  private FriendsFragmentTitleRowAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView recyclerTitle) {
    this.rootView = rootView;
    this.recyclerTitle = recyclerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsFragmentTitleRowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsFragmentTitleRowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build the root's layout
    // params for that parent. Attaching, if requested, is a separate addView that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.friends_fragment_title_row_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsFragmentTitleRowAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_title;
      TextView recyclerTitle = rootView.findViewById(id);
      if (recyclerTitle == null) {
        break missingId;
      }

      // The root is cast only after the title lookup succeeds, so a wrong root type surfaces as
      // ClassCastException here.
      return new FriendsFragmentTitleRowAdapterBinding((FrameLayout) rootView, recyclerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
