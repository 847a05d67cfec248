// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback.controller). Plain: the local
// controller keeps play/pause/shuffle/repeat state and tells its listeners, but streams no audio; a queue
// prepared without a Music user token fails with a playback error.
package com.apple.android.music.playback.controller;

import android.content.Context;
import com.apple.android.music.playback.model.MediaPlayerException;
import com.apple.android.music.playback.queue.PlaybackQueueItemProvider;
import com.apple.android.sdk.authentication.TokenProvider;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaPlayerControllerFactory {
    private MediaPlayerControllerFactory() {}

    public static MediaPlayerController createLocalController(Context context, TokenProvider tokenProvider) {
        return new LocalController(tokenProvider);
    }

    private static final class LocalController implements MediaPlayerController {
        private final TokenProvider tokenProvider;
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private PlaybackQueueItemProvider queue;
        private int state = PLAYBACK_STATE_STOPPED;
        private int shuffleMode;
        private int repeatMode;

        LocalController(TokenProvider tokenProvider) {
            this.tokenProvider = tokenProvider;
        }

        @Override public void addListener(Listener listener) { listeners.addIfAbsent(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }

        @Override
        public void prepare(PlaybackQueueItemProvider provider, boolean playWhenReady) {
            String userToken = tokenProvider.getUserToken();
            if (userToken == null || userToken.isEmpty()) {
                MediaPlayerException error = new MediaPlayerException("No Music user token");
                for (Listener l : listeners) l.onPlaybackError(this, error);
                return;
            }
            queue = provider;
            if (playWhenReady) play();
        }

        @Override public void play() { if (queue != null) setState(PLAYBACK_STATE_PLAYING); }
        @Override public void pause() { if (state == PLAYBACK_STATE_PLAYING) setState(PLAYBACK_STATE_PAUSED); }
        @Override public void stop() { setState(PLAYBACK_STATE_STOPPED); }

        @Override
        public void release() {
            queue = null;
            state = PLAYBACK_STATE_STOPPED;
        }

        @Override public int getPlaybackState() { return state; }
        @Override public int getShuffleMode() { return shuffleMode; }

        @Override
        public void setShuffleMode(int shuffleMode) {
            if (this.shuffleMode == shuffleMode) return;
            this.shuffleMode = shuffleMode;
            for (Listener l : listeners) l.onPlaybackShuffleModeChanged(this, shuffleMode);
        }

        @Override public int getRepeatMode() { return repeatMode; }

        @Override
        public void setRepeatMode(int repeatMode) {
            if (this.repeatMode == repeatMode) return;
            this.repeatMode = repeatMode;
            for (Listener l : listeners) l.onPlaybackRepeatModeChanged(this, repeatMode);
        }

        private void setState(int newState) {
            int old = state;
            if (old == newState) return;
            state = newState;
            for (Listener l : listeners) l.onPlaybackStateChanged(this, old, newState);
        }
    }
}
