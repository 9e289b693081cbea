/*
 * Fills the whole view with a horizontal gradient behind the centered drawable and text from
 * DrawableTextView. Callers set gradientColors and cornerRadius directly. gradientColors must be
 * set before the first draw, because the gradient is built from it.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

public class GradientDrawableTextView extends DrawableTextView {
    public final Paint paint = new Paint();
    public int[] gradientColors;
    public int cornerRadius;

    public GradientDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // the gradient is the background: drawn first, the text and its drawables over it
        if (this.paint != null) {
            int width = this.getWidth();
            int height = this.getHeight();

            // Rebuilt on every draw so it follows the current size and the current gradientColors,
            // and it clamps outside its range.
            LinearGradient gradient = new LinearGradient(0f, 0f, width, 0f, gradientColors, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            // A zero or negative radius falls through to a square-cornered rectangle.
            if (cornerRadius > 0) {
                canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, paint);
            } else {
                canvas.drawRect(0f, 0f, width, height, paint);
            }
        }
        super.onDraw(canvas);
    }
}
