/*
 * Draws the left compound drawable and the text as one group centred across the view's width. It
 * does this by shifting the canvas before the normal TextView drawing and restoring it afterwards.
 */
package com.global.baselib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 在TextView上，居中展示图片和文字
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Index 0 of getCompoundDrawables is the left drawable, and top, right and bottom
        // drawables are ignored.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString().trim());
            // Example: trimmed text measuring 100px, a 24px icon and 8px padding give 132; in a
            // 300px-wide view the canvas shifts by (300 - 132) / 2 = 84.
            int allWidth = (int)textWidth + drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            canvas.translate(((getWidth() - allWidth) / 2), 0);
        }
        super.onDraw(canvas);
        // restore runs only when save ran, which keeps the canvas save stack balanced.
        if (drawable != null) {
            canvas.restore();
        }
    }
}
