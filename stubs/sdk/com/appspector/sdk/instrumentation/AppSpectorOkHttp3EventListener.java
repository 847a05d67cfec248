// Stand-in for AppSpector's OkHttp event listener (com.appspector.sdk.instrumentation); observes nothing.
package com.appspector.sdk.instrumentation;

import okhttp3.Call;
import okhttp3.EventListener;

public class AppSpectorOkHttp3EventListener extends EventListener {
    public static class Factory implements EventListener.Factory {
        @Override
        public EventListener create(Call call) {
            return new AppSpectorOkHttp3EventListener();
        }
    }
}
