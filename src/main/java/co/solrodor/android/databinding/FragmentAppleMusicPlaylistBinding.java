/*
 * Binds the views of the fragment_apple_music_playlist layout to typed final fields so callers can
 * reach them without doing their own lookups. Either inflate overload reads the layout and hands
 * its root to bind. bind checks each required child by id, casts the root to SwipeRefreshLayout
 * and builds the object through the private constructor. bind can also be called on a view
 * inflated elsewhere. A missing child stops construction with a NullPointerException naming its
 * resource, so no instance is ever built with a null field.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentAppleMusicPlaylistBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ProgressBar loadingOverlay;

  @NonNull
  public final RecyclerView musicListLayout;

  @NonNull
  public final SwitchCompat musicShuffle;

  @NonNull
  public final LinearLayout notEnabledLayout;

  /**
   * Not found by id: bind passes the cast root here as well, so this is a second reference to the
   * same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Group shuffleGroup;

  @NonNull
  public final TextView shuffleTextView;

  @NonNull
  public final TextView title;

  private FragmentAppleMusicPlaylistBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView desc, @NonNull TextView faq, @NonNull ProgressBar loadingOverlay,
      @NonNull RecyclerView musicListLayout, @NonNull SwitchCompat musicShuffle,
      @NonNull LinearLayout notEnabledLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Group shuffleGroup, @NonNull TextView shuffleTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.faq = faq;
    this.loadingOverlay = loadingOverlay;
    this.musicListLayout = musicListLayout;
    this.musicShuffle = musicShuffle;
    this.notEnabledLayout = notEnabledLayout;
    this.refreshLayout = refreshLayout;
    this.shuffleGroup = shuffleGroup;
    this.shuffleTextView = shuffleTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppleMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_* attributes get no LayoutParams
    // from a container; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppleMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only serves to build the root's
    // LayoutParams and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_apple_music_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppleMusicPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores the id it is about to look up before calling findViewById, so a break out
    // of the labeled block leaves id holding the first missing view. For example, if desc is found
    // but faq is not, id is R.id.faq when the block exits.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = rootView.findViewById(R.id.faq);
      if (faq == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      ProgressBar loadingOverlay = rootView.findViewById(R.id.loadingOverlay);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.musicListLayout;
      RecyclerView musicListLayout = rootView.findViewById(R.id.musicListLayout);
      if (musicListLayout == null) {
        break missingId;
      }

      id = R.id.musicShuffle;
      SwitchCompat musicShuffle = rootView.findViewById(R.id.musicShuffle);
      if (musicShuffle == null) {
        break missingId;
      }

      id = R.id.notEnabledLayout;
      LinearLayout notEnabledLayout = rootView.findViewById(R.id.notEnabledLayout);
      if (notEnabledLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break the block; a root that is not a
      // SwipeRefreshLayout fails here with ClassCastException instead of the missing-id message.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.shuffleGroup;
      Group shuffleGroup = rootView.findViewById(R.id.shuffleGroup);
      if (shuffleGroup == null) {
        break missingId;
      }

      id = R.id.shuffleTextView;
      TextView shuffleTextView = rootView.findViewById(R.id.shuffleTextView);
      if (shuffleTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new FragmentAppleMusicPlaylistBinding((SwipeRefreshLayout) rootView, desc, faq,
          loadingOverlay, musicListLayout, musicShuffle, notEnabledLayout, refreshLayout,
          shuffleGroup, shuffleTextView, title);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
