/*
 * Declares integer player-state and play-completion codes, plus a listener through which a player
 * reports state changes, progress, and each play's preparation, start and finish.
 */
package fm.feed.android.playersdk;

import fm.feed.android.playersdk.models.Play;

public interface MixingAudioPlayer {
    /**
     * State codes run from 4 to 8 and are what onPlayerStateChanged receives.
     */
    int STATE_PAUSED = 6;
    int STATE_PLAYING = 5;
    int STATE_READY_TO_PLAY = 4;
    int STATE_STALLED = 7;
    int STATE_WAITING_FOR_ITEM = 8;
    
    /**
     * Completion codes are passed as completionReason to onPlayItemFinishedPlayback.
     */
    int PLAY_COMPLETION_ERROR = 3;
    int PLAY_COMPLETION_FLUSHED = 2;
    int PLAY_COMPLETION_SKIPPED = 1;
    int PLAY_COMPLETION_REACHED_END = 0;
    
    interface EventListener {
        
        void onPlayerStateChanged(int state);
        
        void onProgressUpdate(Play play, float currentTime, float playTime);

        void onPlayItemBeganPlayback(int position, Play play, long loadTime);

        void onPlayFailedToPrepare(Play play, Exception exception);

        void onPlayItemReadyForPlayback(Play play);

        void onPlayItemFinishedPlayback(Play play, int completionReason, Exception exception);

    }
}
