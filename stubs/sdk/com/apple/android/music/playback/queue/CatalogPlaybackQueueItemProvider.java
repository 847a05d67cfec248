// Stand-in for Apple MusicKit's playback SDK (com.apple.android.music.playback): a queue of catalog
// containers (e.g. a playlist) with its shuffle mode.
package com.apple.android.music.playback.queue;

public final class CatalogPlaybackQueueItemProvider implements PlaybackQueueItemProvider {
    private final int containerType;
    private final String containerId;
    private final int shuffleMode;

    CatalogPlaybackQueueItemProvider(Builder builder) {
        containerType = builder.containerType;
        containerId = builder.containerId;
        shuffleMode = builder.shuffleMode;
    }

    public int getContainerType() { return containerType; }
    public String getContainerId() { return containerId; }
    public int getShuffleMode() { return shuffleMode; }

    public static final class Builder {
        private int containerType;
        private String containerId;
        private int shuffleMode;

        public Builder containers(int containerType, String containerId) {
            this.containerType = containerType;
            this.containerId = containerId;
            return this;
        }

        public Builder shuffleMode(int shuffleMode) {
            this.shuffleMode = shuffleMode;
            return this;
        }

        public CatalogPlaybackQueueItemProvider build() {
            return new CatalogPlaybackQueueItemProvider(this);
        }
    }
}
