// Stand-in for the Feed.fm player SDK's FeedAudioPlayer (fm.feed.android.playersdk), which no registry
// serves. A music player is not rebuilt: this one keeps its state (stations, active station, volume,
// play/pause/skip/stop) and tells its listeners, but fetches and plays no audio. It becomes available
// only with a client token from the config, once it has fetched the client's station list from the
// Feed.fm service at the base URL of the system property "solrodor.feedfm.base_url" (a local
// replacement in runs and tests); a station can only be made active from that list.
package fm.feed.android.playersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import fm.feed.android.playersdk.models.Play;
import fm.feed.android.playersdk.models.Station;
import fm.feed.android.playersdk.models.StationList;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class FeedAudioPlayer {
    public enum State { UNINITIALIZED, UNAVAILABLE, WAITING_FOR_ITEM, READY_TO_PLAY, PLAYING, PAUSED, STALLED }

    public interface AvailabilityListener {
        void onPlayerAvailable(FeedAudioPlayer player);

        void onPlayerUnavailable(Exception e);
    }

    public interface PlayListener {
        void onSkipStatusChanged(boolean canSkip);

        void onPlayStarted(Play play);

        void onProgressUpdate(Play play, float elapsedTime, float duration);
    }

    private final StationList stationList = new StationList();
    private final CopyOnWriteArrayList<PlayListener> playListeners = new CopyOnWriteArrayList<>();
    private Station activeStation;
    private Play currentPlay;
    private float volume = 1f;
    private State state = State.READY_TO_PLAY;

    FeedAudioPlayer() {}

    public StationList getStationList() { return stationList; }

    public Station getActiveStation() { return activeStation; }

    public void setActiveStation(Station station) {
        if (station != null && !stationList.contains(station)) {
            throw new IllegalArgumentException("Station is not in the player's station list");
        }
        if (station != activeStation) {
            activeStation = station;
            currentPlay = null;
        }
    }

    public Play getCurrentPlay() { return currentPlay; }

    public float getVolume() { return volume; }

    public void setVolume(float volume) { this.volume = Math.max(0f, Math.min(1f, volume)); }

    public State getState() { return state; }

    public void play() {
        if (activeStation == null && !stationList.isEmpty()) activeStation = stationList.get(0);
        state = activeStation == null ? State.WAITING_FOR_ITEM : State.PLAYING;
    }

    public void pause() {
        if (state == State.PLAYING) state = State.PAUSED;
    }

    /** Ends the current song; with no audio service there is no next song, so nothing can be skipped to. */
    public void skip() {
        currentPlay = null;
        for (PlayListener l : playListeners) l.onSkipStatusChanged(false);
    }

    public void stop() {
        currentPlay = null;
        state = State.READY_TO_PLAY;
    }

    public void addPlayListener(PlayListener listener) { playListeners.addIfAbsent(listener); }

    public void removePlayListener(PlayListener listener) { playListeners.remove(listener); }

    public static class Builder {
        private Context context;
        private String token;
        private String secret;
        private AvailabilityListener availabilityListener;

        public Builder setContext(Context context) { this.context = context; return this; }
        public Builder setToken(String token) { this.token = token; return this; }
        public Builder setSecret(String secret) { this.secret = secret; return this; }
        public Builder setAvailabilityListener(AvailabilityListener listener) { availabilityListener = listener; return this; }

        /**
         * The outcome reaches the availability listener on the main thread: the player once its stations are
         * fetched, else FeedException (no token and secret, or the service refused or could not be reached).
         */
        public FeedAudioPlayer build() {
            if (token == null || token.isEmpty() || secret == null || secret.isEmpty()) {
                if (availabilityListener != null) {
                    availabilityListener.onPlayerUnavailable(
                            new FeedException(new IllegalArgumentException("Feed.fm token and secret are required")));
                }
                return null;
            }
            FeedAudioPlayer player = new FeedAudioPlayer();
            AvailabilityListener listener = availabilityListener;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    StationList stations = fetchStations();
                    main.post(() -> {
                        player.stationList.addAll(stations);
                        if (listener != null) listener.onPlayerAvailable(player);
                    });
                } catch (Exception e) {
                    if (listener != null) main.post(() -> listener.onPlayerUnavailable(new FeedException(e)));
                }
            }, "feedfm-session").start();
            return player;
        }

        private StationList fetchStations() throws Exception {
            String base = System.getProperty("solrodor.feedfm.base_url", "https://feed.fm/api/v2/");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "stations").openConnection();
            String credentials = token + ":" + secret;
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            try {
                if (connection.getResponseCode() != 200) {
                    throw new IllegalStateException("Feed.fm answered " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
                JSONArray list = new JSONObject(body.toString("UTF-8")).getJSONArray("stations");
                StationList stations = new StationList();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject station = list.getJSONObject(i);
                    stations.add(new Station(station.getString("id"), station.getString("name")));
                }
                return stations;
            } finally {
                connection.disconnect();
            }
        }
    }
}
