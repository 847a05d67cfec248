// Stand-in for FullStory's session-recording SDK (com.fullstory.FS), which no registry serves.
// Records nothing: keeps the identified user and hands the ready listener no session.
package com.fullstory;

import java.util.Map;

public final class FS {
    private static volatile String userId;
    private static volatile Map<String, ?> userVars;
    private static volatile FSOnReadyListener readyListener;

    private FS() {}

    public static void identify(String uid, Map<String, ?> vars) {
        userId = uid;
        userVars = vars;
    }

    /** No recording session ever starts here, so the listener is kept but never called. */
    public static void setReadyListener(FSOnReadyListener listener) {
        readyListener = listener;
    }
}
