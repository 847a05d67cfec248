/*
 * Binds the fragment_workout_music layout, whose root is a LinearLayout, to 23 typed fields. These
 * include six KeyValueRow rows, two sets of a header, a SeekBar and a pair of ImageViews, a
 * switch, a MediaRouteButton and a Group. inflate builds the hierarchy and calls bind, which looks
 * up each child id in a fixed order and stops at the first absent one, throwing with that id's
 * resource name. sheetContainer is not looked up: it is the root itself, so it and getRoot return
 * the same LinearLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueRow;

public final class FragmentWorkoutMusicBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the neighbouring bindings; getRoot
   * overrides with this narrower return type, so callers get it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appleMusicVolumeRow;

  @NonNull
  public final SwitchCompat appleSoundSwitch;

  /**
   * Six fields share the KeyValueRow type and each is resolved only by its own id, so swapping two
   * of these ids in the layout would swap the rows silently instead of failing.
   */
  @NonNull
  public final KeyValueRow audioOutput;

  @NonNull
  public final KeyValueRow chromecastRow;

  @NonNull
  public final KeyValueRow displayRow;

  @NonNull
  public final KeyValueRow heartRateRow;

  @NonNull
  public final ImageView instructorVolumeDown;

  @NonNull
  public final TextView instructorVolumeHeader;

  @NonNull
  public final SeekBar instructorVolumeSeekBar;

  @NonNull
  public final ImageView instructorVolumeUp;

  @NonNull
  public final ConstraintLayout keyValueMainView;

  /**
   * The layout must declare a MediaRouteButton, or a subclass of it, under media_route_button; any
   * other class fails the assignment cast in bind.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView music;

  @NonNull
  public final ConstraintLayout musicContainer;

  /**
   * As a ConstraintLayout Group, its visibility applies to the views it references rather than to
   * children of its own.
   */
  @NonNull
  public final Group musicGroup;

  @NonNull
  public final TextView musicVolumeHeader;

  @NonNull
  public final KeyValueRow nowPlayingRow;

  @NonNull
  public final KeyValueRow playWorkoutOnRow;

  /**
   * Same object as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout sheetContainer;

  /**
   * A Space draws nothing, yet bind requires it, so removing it from the layout makes binding
   * throw even though it has no visible effect.
   */
  @NonNull
  public final Space startShim;

  @NonNull
  public final ImageView volumeDown;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final ImageView volumeUp;

  private FragmentWorkoutMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appleMusicVolumeRow, @NonNull SwitchCompat appleSoundSwitch,
      @NonNull KeyValueRow audioOutput, @NonNull KeyValueRow chromecastRow,
      @NonNull KeyValueRow displayRow, @NonNull KeyValueRow heartRateRow,
      @NonNull ImageView instructorVolumeDown, @NonNull TextView instructorVolumeHeader,
      @NonNull SeekBar instructorVolumeSeekBar, @NonNull ImageView instructorVolumeUp,
      @NonNull ConstraintLayout keyValueMainView, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull TextView music, @NonNull ConstraintLayout musicContainer, @NonNull Group musicGroup,
      @NonNull TextView musicVolumeHeader, @NonNull KeyValueRow nowPlayingRow,
      @NonNull KeyValueRow playWorkoutOnRow, @NonNull LinearLayout sheetContainer,
      @NonNull Space startShim, @NonNull ImageView volumeDown, @NonNull SeekBar volumeSeekBar,
      @NonNull ImageView volumeUp) {
    this.rootView = rootView;
    this.appleMusicVolumeRow = appleMusicVolumeRow;
    this.appleSoundSwitch = appleSoundSwitch;
    this.audioOutput = audioOutput;
    this.chromecastRow = chromecastRow;
    this.displayRow = displayRow;
    this.heartRateRow = heartRateRow;
    this.instructorVolumeDown = instructorVolumeDown;
    this.instructorVolumeHeader = instructorVolumeHeader;
    this.instructorVolumeSeekBar = instructorVolumeSeekBar;
    this.instructorVolumeUp = instructorVolumeUp;
    this.keyValueMainView = keyValueMainView;
    this.mediaRouteButton = mediaRouteButton;
    this.music = music;
    this.musicContainer = musicContainer;
    this.musicGroup = musicGroup;
    this.musicVolumeHeader = musicVolumeHeader;
    this.nowPlayingRow = nowPlayingRow;
    this.playWorkoutOnRow = playWorkoutOnRow;
    this.sheetContainer = sheetContainer;
    this.startShim = startShim;
    this.volumeDown = volumeDown;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeUp = volumeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind expects;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_workout_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the constructor's argument order. If, for example, volume_seek_bar is
    // missing, 20 lookups succeed and id holds R.id.volume_seek_bar at the break.
    missingId: {
      id = R.id.appleMusicVolumeRow;
      ConstraintLayout appleMusicVolumeRow = rootView.findViewById(id);
      if (appleMusicVolumeRow == null) {
        break missingId;
      }

      id = R.id.appleSoundSwitch;
      SwitchCompat appleSoundSwitch = rootView.findViewById(id);
      if (appleSoundSwitch == null) {
        break missingId;
      }

      id = R.id.audioOutput;
      KeyValueRow audioOutput = rootView.findViewById(id);
      if (audioOutput == null) {
        break missingId;
      }

      id = R.id.chromecastRow;
      KeyValueRow chromecastRow = rootView.findViewById(id);
      if (chromecastRow == null) {
        break missingId;
      }

      id = R.id.displayRow;
      KeyValueRow displayRow = rootView.findViewById(id);
      if (displayRow == null) {
        break missingId;
      }

      id = R.id.heartRateRow;
      KeyValueRow heartRateRow = rootView.findViewById(id);
      if (heartRateRow == null) {
        break missingId;
      }

      // From here on several ids are snake_case while the fields are camelCase; the id must match
      // the layout exactly, and the field name is only what callers use.
      id = R.id.instructor_volume_down;
      ImageView instructorVolumeDown = rootView.findViewById(id);
      if (instructorVolumeDown == null) {
        break missingId;
      }

      id = R.id.instructor_volume_header;
      TextView instructorVolumeHeader = rootView.findViewById(id);
      if (instructorVolumeHeader == null) {
        break missingId;
      }

      id = R.id.instructor_volume_seek_bar;
      SeekBar instructorVolumeSeekBar = rootView.findViewById(id);
      if (instructorVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.instructor_volume_up;
      ImageView instructorVolumeUp = rootView.findViewById(id);
      if (instructorVolumeUp == null) {
        break missingId;
      }

      id = R.id.key_value_main_view;
      ConstraintLayout keyValueMainView = rootView.findViewById(id);
      if (keyValueMainView == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = rootView.findViewById(id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.music;
      TextView music = rootView.findViewById(id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_container;
      ConstraintLayout musicContainer = rootView.findViewById(id);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.musicGroup;
      Group musicGroup = rootView.findViewById(id);
      if (musicGroup == null) {
        break missingId;
      }

      id = R.id.music_volume_header;
      TextView musicVolumeHeader = rootView.findViewById(id);
      if (musicVolumeHeader == null) {
        break missingId;
      }

      id = R.id.nowPlayingRow;
      KeyValueRow nowPlayingRow = rootView.findViewById(id);
      if (nowPlayingRow == null) {
        break missingId;
      }

      id = R.id.playWorkoutOnRow;
      KeyValueRow playWorkoutOnRow = rootView.findViewById(id);
      if (playWorkoutOnRow == null) {
        break missingId;
      }

      // Unchecked cast in the middle of the sequence: a root that is not a LinearLayout passes the
      // first 18 lookups and then throws ClassCastException here, before startShim is sought.
      LinearLayout sheetContainer = (LinearLayout) rootView;

      id = R.id.startShim;
      Space startShim = rootView.findViewById(id);
      if (startShim == null) {
        break missingId;
      }

      id = R.id.volume_down;
      ImageView volumeDown = rootView.findViewById(id);
      if (volumeDown == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_up;
      ImageView volumeUp = rootView.findViewById(id);
      if (volumeUp == null) {
        break missingId;
      }

      // rootView gets a second cast of the same root; the earlier cast for sheetContainer has
      // already proved its type, so this one cannot fail.
      return new FragmentWorkoutMusicBinding((LinearLayout) rootView, appleMusicVolumeRow,
          appleSoundSwitch, audioOutput, chromecastRow, displayRow, heartRateRow,
          instructorVolumeDown, instructorVolumeHeader, instructorVolumeSeekBar, instructorVolumeUp,
          keyValueMainView, mediaRouteButton, music, musicContainer, musicGroup, musicVolumeHeader,
          nowPlayingRow, playWorkoutOnRow, sheetContainer, startShim, volumeDown, volumeSeekBar,
          volumeUp);
    }
    // getResourceName resolves the id against the root's Resources, so the message shows the entry
    // name, such as volume_seek_bar, instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
