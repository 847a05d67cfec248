// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback), whose AARs no registry serves.
package com.apple.android.music.playback.model;

public class MediaPlayerException extends Exception {
    public MediaPlayerException(String message) {
        super(message);
    }
}
