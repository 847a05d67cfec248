/*
 * Gives typed access to the fragment_music_source layout: its ConstraintLayout root, exposed again
 * as keyValueMainView, and a single RecyclerView child. Inflation delegates to bind, which casts
 * the root and then requires the recyclerView id to be present.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentMusicSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout keyValueMainView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMusicSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout keyValueMainView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.keyValueMainView = keyValueMainView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_music_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before the
      // recyclerView check runs.
      ConstraintLayout keyValueMainView = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      // The only required lookup, so any missing-view error from this method names recyclerView.
      if (recyclerView == null) {
        break missingId;
      }

      // keyValueMainView and rootView are the same object cast from the same view.
      return new FragmentMusicSourceBinding((ConstraintLayout) rootView, keyValueMainView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
