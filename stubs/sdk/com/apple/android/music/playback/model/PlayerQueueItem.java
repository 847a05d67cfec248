// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback): one entry of the play queue.
package com.apple.android.music.playback.model;

public class PlayerQueueItem {
    private final MediaItem item;

    public PlayerQueueItem(MediaItem item) {
        this.item = item;
    }

    public MediaItem getItem() {
        return item;
    }
}
