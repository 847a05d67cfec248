// Stand-in for the Feed.fm player SDK's models (fm.feed.android.playersdk.models): one song played on a
// station, with the audio file's artist, release and track.
package fm.feed.android.playersdk.models;

public class Play {
    private final String id;
    private final Station station;
    private final AudioFile audioFile;

    public Play(String id, Station station, AudioFile audioFile) {
        this.id = id;
        this.station = station;
        this.audioFile = audioFile;
    }

    public String getId() { return id; }
    public Station getStation() { return station; }
    public AudioFile getAudioFile() { return audioFile; }

    public static class AudioFile {
        private final Artist artist;
        private final Release release;
        private final Track track;
        private final float durationInSeconds;
        private boolean liked;

        public AudioFile(Artist artist, Release release, Track track, float durationInSeconds, boolean liked) {
            this.artist = artist;
            this.release = release;
            this.track = track;
            this.durationInSeconds = durationInSeconds;
            this.liked = liked;
        }

        public Artist getArtist() { return artist; }
        public Release getRelease() { return release; }
        public Track getTrack() { return track; }
        public float getDurationInSeconds() { return durationInSeconds; }
        public boolean isLiked() { return liked; }
    }

    public static class Artist {
        private final String name;
        public Artist(String name) { this.name = name; }
        public String getName() { return name; }
    }

    public static class Release {
        private final String title;
        public Release(String title) { this.title = title; }
        public String getTitle() { return title; }
    }

    public static class Track {
        private final String title;
        public Track(String title) { this.title = title; }
        public String getTitle() { return title; }
    }
}
