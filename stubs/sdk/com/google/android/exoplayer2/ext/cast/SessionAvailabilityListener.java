// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast), which no registry
// serves: told when a Cast session becomes available or goes away.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
