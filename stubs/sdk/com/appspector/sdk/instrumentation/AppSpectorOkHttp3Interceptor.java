// Stand-in for AppSpector's OkHttp interceptor (com.appspector.sdk.instrumentation); passes each call through.
package com.appspector.sdk.instrumentation;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class AppSpectorOkHttp3Interceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
