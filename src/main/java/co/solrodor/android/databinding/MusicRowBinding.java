/*
 * Binds the music_row layout, exposing a container, a framed music image area, a now-playing image
 * and text, a separator and a station name. bind first takes the container from the root itself,
 * then looks up six children by id in turn. It passes them to the private constructor only when
 * every lookup succeeds. Since container is the root, getRoot and container return the same view,
 * and the first missing id ends bind with an exception.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class MusicRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, held under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout musicContainer;

  @NonNull
  public final ImageView musicImage;

  @NonNull
  public final ImageView nowPlayingImg;

  @NonNull
  public final TextView nowPlayingTxt;

  /**
   * A plain View; the lookup checks only that a view with this id exists.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView stationName;

  private MusicRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout musicContainer,
      @NonNull ImageView musicImage, @NonNull ImageView nowPlayingImg,
      @NonNull TextView nowPlayingTxt, @NonNull View separator, @NonNull TextView stationName) {
    this.rootView = rootView;
    this.container = container;
    this.musicContainer = musicContainer;
    this.musicImage = musicImage;
    this.nowPlayingImg = nowPlayingImg;
    this.nowPlayingTxt = nowPlayingTxt;
    this.separator = separator;
    this.stationName = stationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.music_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicRowBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      // Cast before any id is recorded, so a root of the wrong class throws ClassCastException
      // here and never reaches the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.music_container;
      // musicContainer is a FrameLayout, so a view with this id of another class throws
      // ClassCastException here rather than breaking out.
      FrameLayout musicContainer = rootView.findViewById(R.id.music_container);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.music_image;
      ImageView musicImage = rootView.findViewById(R.id.music_image);
      if (musicImage == null) {
        break missingId;
      }

      id = R.id.now_playing_img;
      ImageView nowPlayingImg = rootView.findViewById(R.id.now_playing_img);
      if (nowPlayingImg == null) {
        break missingId;
      }

      id = R.id.now_playing_txt;
      TextView nowPlayingTxt = rootView.findViewById(R.id.now_playing_txt);
      if (nowPlayingTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(R.id.station_name);
      if (stationName == null) {
        break missingId;
      }

      // All six lookups have passed; the root is cast again for rootView, so container and
      // rootView hold the same object.
      return new MusicRowBinding((ConstraintLayout) rootView, container, musicContainer, musicImage,
          nowPlayingImg, nowPlayingTxt, separator, stationName);
    }
    // For example, with now_playing_txt missing but the three earlier lookups successful, the
    // message names now_playing_txt, the id recorded last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
