// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback): a song's metadata.
package com.apple.android.music.playback.model;

public class MediaItem {
    private final String title;
    private final String artistName;
    private final String albumTitle;
    private final String genreName;
    private final long duration;

    public MediaItem(String title, String artistName, String albumTitle, String genreName, long duration) {
        this.title = title;
        this.artistName = artistName;
        this.albumTitle = albumTitle;
        this.genreName = genreName;
        this.duration = duration;
    }

    public String getTitle() { return title; }
    public String getArtistName() { return artistName; }
    public String getAlbumTitle() { return albumTitle; }
    public String getGenreName() { return genreName; }
    public long getDuration() { return duration; }
}
