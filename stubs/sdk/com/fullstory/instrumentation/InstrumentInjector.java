// Stand-in for FullStory's instrumentation helpers (com.fullstory.instrumentation.InstrumentInjector),
// which its bytecode plugin calls in place of framework calls. No recording happens: the framework call runs.
package com.fullstory.instrumentation;

import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public final class InstrumentInjector {
    private InstrumentInjector() {}

    public static boolean isRecordingDispatchDraw(View view, Canvas canvas) {
        return false;
    }

    public static boolean isRecordingDrawChild(View parent, Canvas canvas, View child, long drawingTime) {
        return false;
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void trackWebView(WebView webView) {
    }
}
