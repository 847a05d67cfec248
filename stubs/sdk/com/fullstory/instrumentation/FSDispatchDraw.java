// Stand-in for FullStory's bytecode-plugin hook interface (com.fullstory.instrumentation.FSDispatchDraw):
// views that the plugin rewrote expose their super draw calls through it.
package com.fullstory.instrumentation;

import android.graphics.Canvas;
import android.view.View;

public interface FSDispatchDraw {
    void fsSuperDispatchDraw_e1220bd32d0ac4b6490255606a417533(Canvas canvas);

    boolean fsSuperDrawChild_e1220bd32d0ac4b6490255606a417533(Canvas canvas, View child, long drawingTime);
}
