/*
 * Fills the whole view with any LinearGradient a caller assigns to the gradient field. Nothing
 * extra is drawn until one is set.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GradientView extends View {
    public Paint paint = new Paint();
    public LinearGradient gradient;

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until a gradient has been assigned.
        if (paint != null && gradient != null) {
            int width = this.getWidth();
            int height = this.getHeight();

            // The gradient's own coordinates are used as given, not scaled to this view's size.
            paint.setShader(gradient);
            canvas.drawRect(0f, 0f, width, height, paint);
        }
    }
}
