/*
 * Centers a left compound drawable and its text together as one block, instead of leaving the
 * drawable pinned to the left edge. When a left drawable exists, onDraw adds up the drawable
 * width, the padding and the trimmed text width, shifts the canvas right by half the leftover
 * space, and lets the superclass draw.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字和图标居中显示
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

        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {

            int bodyWidth = drawables[0].getIntrinsicWidth() + getCompoundDrawablePadding()
                    + (int) getPaint().measureText(getText().toString().trim());

            canvas.save();


            // Half the spare width. For example, a view 200 wide with a body 120 wide gives a
            // translate of 40.
            float translate = (this.getWidth() - bodyWidth) / 2.0F;
            canvas.translate(translate, 0);
        }
        super.onDraw(canvas);
        // Restores only when save() ran above, so the save and restore calls stay paired.
        if (drawables[0] != null) {
            canvas.restore();
        }
    }
}
