// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback.controller), whose AARs no
// registry serves: the player controller and its listener.
package com.apple.android.music.playback.controller;

import com.apple.android.music.playback.model.MediaPlayerException;
import com.apple.android.music.playback.model.PlayerQueueItem;
import com.apple.android.music.playback.queue.PlaybackQueueItemProvider;
import java.util.List;

public interface MediaPlayerController {
    int PLAYBACK_STATE_STOPPED = 0;
    int PLAYBACK_STATE_PLAYING = 1;
    int PLAYBACK_STATE_PAUSED = 2;

    void addListener(Listener listener);
    void removeListener(Listener listener);
    void prepare(PlaybackQueueItemProvider provider, boolean playWhenReady);
    void play();
    void pause();
    void stop();
    void release();
    int getPlaybackState();
    int getShuffleMode();
    void setShuffleMode(int shuffleMode);
    int getRepeatMode();
    void setRepeatMode(int repeatMode);

    interface Listener {
        void onPlayerStateRestored(MediaPlayerController controller);
        void onPlaybackStateChanged(MediaPlayerController controller, int oldState, int newState);
        void onPlaybackStateUpdated(MediaPlayerController controller);
        void onBufferingStateChanged(MediaPlayerController controller, boolean buffering);
        void onCurrentItemChanged(MediaPlayerController controller, PlayerQueueItem previousItem, PlayerQueueItem currentItem);
        void onItemEnded(MediaPlayerController controller, PlayerQueueItem queueItem, long endPosition);
        void onMetadataUpdated(MediaPlayerController controller, PlayerQueueItem currentItem);
        void onPlaybackQueueChanged(MediaPlayerController controller, List<PlayerQueueItem> playbackQueueItems);
        void onPlaybackQueueItemsAdded(MediaPlayerController controller, int queueInsertionType, int containerType, int itemType);
        void onPlaybackError(MediaPlayerController controller, MediaPlayerException error);
        void onPlaybackRepeatModeChanged(MediaPlayerController controller, int currentRepeatMode);
        void onPlaybackShuffleModeChanged(MediaPlayerController controller, int currentShuffleMode);
    }
}
