// Stand-in for FullStory's ready callback (com.fullstory.FSOnReadyListener); see FS.
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
