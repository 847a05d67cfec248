// Stand-in for the AppSpector debugging SDK (com.appspector.sdk.AppSpector), which no registry serves.
// Plain: no AppSpector session is ever started, so shared() gives null and nothing is forwarded.
package com.appspector.sdk;

public final class AppSpector {
    private static volatile AppSpector shared;

    private AppSpector() {}

    public static AppSpector shared() {
        return shared;
    }
}
