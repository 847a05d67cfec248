// Stand-in for ExoPlayer's cast extension CastPlayer (com.google.android.exoplayer2.ext.cast), which no
// registry serves. Plain: a Player that keeps its own state (play-when-ready, repeat mode, position) and
// hands queue loads, play/pause and seeks to the current Cast session's RemoteMediaClient when there is
// one; it renders nothing locally.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CastPlayer extends BasePlayer {
    private final SessionManager sessionManager;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override public void onSessionStarting(CastSession session) {}
        @Override public void onSessionStarted(CastSession session, String sessionId) { setSession(session); }
        @Override public void onSessionStartFailed(CastSession session, int error) {}
        @Override public void onSessionEnding(CastSession session) {}
        @Override public void onSessionEnded(CastSession session, int error) { setSession(null); }
        @Override public void onSessionResuming(CastSession session, String sessionId) {}
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { setSession(session); }
        @Override public void onSessionResumeFailed(CastSession session, int error) {}
        @Override public void onSessionSuspended(CastSession session, int reason) { setSession(null); }
    };

    @Nullable private SessionAvailabilityListener sessionAvailabilityListener;
    @Nullable private RemoteMediaClient remoteMediaClient;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private int playbackState = STATE_IDLE;
    private long positionMs;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        CastSession session = sessionManager.getCurrentCastSession();
        remoteMediaClient = session != null ? session.getRemoteMediaClient() : null;
    }

    private void setSession(@Nullable CastSession session) {
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client == remoteMediaClient) return;
        remoteMediaClient = client;
        if (sessionAvailabilityListener != null) {
            if (client != null) sessionAvailabilityListener.onCastSessionAvailable();
            else sessionAvailabilityListener.onCastSessionUnavailable();
        }
    }

    public boolean isCastSessionAvailable() {
        return remoteMediaClient != null;
    }

    public void setSessionAvailabilityListener(@Nullable SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    /** Loads the items as the receiver's queue; without a session nothing is loaded. */
    public void loadItems(MediaQueueItem[] items, int startIndex, long positionMs, int repeatMode) {
        this.positionMs = positionMs;
        setRepeatMode(repeatMode);
        if (remoteMediaClient == null) return;
        remoteMediaClient.queueLoad(items, startIndex, repeatMode, positionMs, null);
        setPlaybackState(STATE_BUFFERING);
    }

    private void setPlaybackState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        for (Player.EventListener l : listeners) l.onPlaybackStateChanged(state);
    }

    @Override public Looper getApplicationLooper() { return Looper.getMainLooper(); }
    @Override public void addListener(Player.EventListener listener) { listeners.add(listener); }
    @Override public void addListener(Player.Listener listener) { listeners.add(listener); }
    @Override public void removeListener(Player.EventListener listener) { listeners.remove(listener); }
    @Override public void removeListener(Player.Listener listener) { listeners.remove(listener); }
    @Override public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {}
    @Override public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {}
    @Override public void addMediaItems(int index, List<MediaItem> mediaItems) {}
    @Override public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {}
    @Override public void removeMediaItems(int fromIndex, int toIndex) {}
    @Override public Commands getAvailableCommands() { return Commands.EMPTY; }
    @Override public void prepare() {}
    @Override public int getPlaybackState() { return playbackState; }
    @Override public int getPlaybackSuppressionReason() { return PLAYBACK_SUPPRESSION_REASON_NONE; }
    @Nullable @Override public ExoPlaybackException getPlayerError() { return null; }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (remoteMediaClient != null) {
            if (playWhenReady) remoteMediaClient.play(); else remoteMediaClient.pause();
        }
        for (Player.EventListener l : listeners) {
            l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
    }

    @Override public boolean getPlayWhenReady() { return playWhenReady; }
    @Override public void setRepeatMode(int repeatMode) { this.repeatMode = repeatMode; }
    @Override public int getRepeatMode() { return repeatMode; }
    @Override public void setShuffleModeEnabled(boolean shuffleModeEnabled) {}
    @Override public boolean getShuffleModeEnabled() { return false; }
    @Override public boolean isLoading() { return false; }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.positionMs = positionMs;
        if (remoteMediaClient != null) remoteMediaClient.seek(positionMs);
    }

    @Override public void setPlaybackParameters(PlaybackParameters playbackParameters) {}
    @Override public PlaybackParameters getPlaybackParameters() { return PlaybackParameters.DEFAULT; }
    @Override public void stop(boolean reset) {
        if (remoteMediaClient != null) remoteMediaClient.stop();
        setPlaybackState(STATE_IDLE);
    }

    @Override
    public void release() {
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        listeners.clear();
        remoteMediaClient = null;
    }

    @Override public TrackGroupArray getCurrentTrackGroups() { return TrackGroupArray.EMPTY; }
    @Override public TrackSelectionArray getCurrentTrackSelections() { return new TrackSelectionArray(); }
    @Override public List<Metadata> getCurrentStaticMetadata() { return Collections.emptyList(); }
    @Override public MediaMetadata getMediaMetadata() { return MediaMetadata.EMPTY; }
    @Override public Timeline getCurrentTimeline() { return Timeline.EMPTY; }
    @Override public int getCurrentPeriodIndex() { return 0; }
    @Override public int getCurrentWindowIndex() { return 0; }
    @Override public long getDuration() {
        return remoteMediaClient != null ? remoteMediaClient.getStreamDuration() : com.google.android.exoplayer2.C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        return remoteMediaClient != null ? remoteMediaClient.getApproximateStreamPosition() : positionMs;
    }

    @Override public long getBufferedPosition() { return getCurrentPosition(); }
    @Override public long getTotalBufferedDuration() { return 0; }
    @Override public boolean isPlayingAd() { return false; }
    @Override public int getCurrentAdGroupIndex() { return com.google.android.exoplayer2.C.INDEX_UNSET; }
    @Override public int getCurrentAdIndexInAdGroup() { return com.google.android.exoplayer2.C.INDEX_UNSET; }
    @Override public long getContentPosition() { return getCurrentPosition(); }
    @Override public long getContentBufferedPosition() { return getBufferedPosition(); }
    @Override public AudioAttributes getAudioAttributes() { return AudioAttributes.DEFAULT; }
    @Override public void setVolume(float audioVolume) {}
    @Override public float getVolume() { return 1f; }
    @Override public void clearVideoSurface() {}
    @Override public void clearVideoSurface(@Nullable Surface surface) {}
    @Override public void setVideoSurface(@Nullable Surface surface) {}
    @Override public void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {}
    @Override public void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder) {}
    @Override public void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {}
    @Override public void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {}
    @Override public void setVideoTextureView(@Nullable TextureView textureView) {}
    @Override public void clearVideoTextureView(@Nullable TextureView textureView) {}
    @Override public VideoSize getVideoSize() { return VideoSize.UNKNOWN; }
    @Override public List<Cue> getCurrentCues() { return Collections.emptyList(); }
    @Override public DeviceInfo getDeviceInfo() { return new DeviceInfo(DeviceInfo.PLAYBACK_TYPE_REMOTE, 0, 0); }
    @Override public int getDeviceVolume() { return 0; }
    @Override public boolean isDeviceMuted() { return false; }
    @Override public void setDeviceVolume(int volume) {}
    @Override public void increaseDeviceVolume() {}
    @Override public void decreaseDeviceVolume() {}
    @Override public void setDeviceMuted(boolean muted) {}
}
