// Stand-in for AppSpector's log monitor (com.appspector.sdk.monitors.log.Logger); see AppSpector.
package com.appspector.sdk.monitors.log;

import android.util.Log;

public final class Logger {
    private Logger() {}

    /** Forwards to the platform log, as there is no AppSpector session to receive it. */
    public static void log(int priority, String tag, String message, Throwable t) {
        Log.println(priority, tag == null ? "AppSpector" : tag, t == null ? message : message + '\n' + Log.getStackTraceString(t));
    }
}
