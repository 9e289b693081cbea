// Stand-in for Fresco's sample ZoomableDraweeView (com.facebook.samples.zoomable, not served): a SimpleDraweeView that shows the image; zooming is a flag only.
package com.facebook.samples.zoomable;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class ZoomableDraweeView extends SimpleDraweeView {
    private boolean zoomingEnabled = true;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomingEnabled(boolean zoomingEnabled) {
        this.zoomingEnabled = zoomingEnabled;
    }
}
