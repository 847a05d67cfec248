/*
 * Gives typed access to the fragment_music_source_playlists layout, whose root is a
 * SwipeRefreshLayout holding a RecyclerView. The root is exposed both through getRoot and as
 * refreshLayout. bind requires the list view by id before casting the root.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentMusicSourcePlaylistsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView musicListLayout;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentMusicSourcePlaylistsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView musicListLayout, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.musicListLayout = musicListLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicSourcePlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicSourcePlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SwipeRefreshLayout root rather than the
    // parent. Setting attachToParent without a parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_music_source_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicSourcePlaylistsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast, so a missing list is reported by name even when the
      // root type is also wrong.
      id = R.id.music_list_layout;
      RecyclerView musicListLayout = rootView.findViewById(id);
      if (musicListLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeRefreshLayout. No missing-id
      // case exists here because the root is never searched for.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentMusicSourcePlaylistsBinding((SwipeRefreshLayout) rootView, musicListLayout,
          refreshLayout);
    }
    // Reached only when music_list_layout is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
