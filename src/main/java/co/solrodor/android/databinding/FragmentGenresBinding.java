/*
 * Binds the fragment_genres layout, rooted in a NestedScrollView, to a RecyclerView field and an
 * IconButton field. Either inflate path builds the tree and passes its root to bind, which finds
 * both views by id and throws a NullPointerException naming the first one absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.IconButton;

public final class FragmentGenresBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView genresListview;

  @NonNull
  public final IconButton preloadedWorkoutsButton;

  private FragmentGenresBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView genresListview, @NonNull IconButton preloadedWorkoutsButton) {
    this.rootView = rootView;
    this.genresListview = genresListview;
    this.preloadedWorkoutsButton = preloadedWorkoutsButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent adds the root below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If genresListview is missing, its id is reported and the button is never looked up; the
    // block completes only when both are found.
    missingId: {
      RecyclerView genresListview = rootView.findViewById(R.id.genresListview);
      if (genresListview == null) {
        id = R.id.genresListview;
        break missingId;
      }

      // The found view is cast to IconButton on assignment, so a view of another class under this
      // id fails with ClassCastException.
      IconButton preloadedWorkoutsButton = rootView.findViewById(R.id.preloadedWorkoutsButton);
      if (preloadedWorkoutsButton == null) {
        id = R.id.preloadedWorkoutsButton;
        break missingId;
      }

      return new FragmentGenresBinding((NestedScrollView) rootView, genresListview,
          preloadedWorkoutsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
