// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback): what a controller prepares.
package com.apple.android.music.playback.queue;

public interface PlaybackQueueItemProvider {
}
