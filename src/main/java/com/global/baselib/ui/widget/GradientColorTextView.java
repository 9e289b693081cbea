/*
 * Draws its own centered text with a horizontal four-color gradient while selected, and a flat
 * unselected color otherwise. The constructor reads the colors from styled attributes, with white
 * defaults for the gradient colors, and prepareText caches the paint. onSizeChanged builds both
 * gradients across the view width, and setSelected forces a redraw. onDraw then picks a shader by
 * selection state. It never calls super, so the framework's own text drawing is skipped.
 */
package com.global.baselib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.global.baselib.R;

public class GradientColorTextView extends AppCompatTextView {
    public final int startColor;
    public final int centerColor1;
    public final int centerColor2;
    public final int endColor;
    public final int unselectedColor;
    public int viewWidth = 0;
    public final Rect textBounds = new Rect();
    public Paint paint;
    public LinearGradient selectedGradient, unselectedGradient;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        startColor = ta.getColor(R.styleable.GradientColorTextView_startTextColor, Color.parseColor("#ffffff"));
        centerColor1 = ta.getColor(R.styleable.GradientColorTextView_centerTextColor1, Color.parseColor("#ffffff"));
        centerColor2 = ta.getColor(R.styleable.GradientColorTextView_centerTextColor2, Color.parseColor("#ffffff"));
        endColor = ta.getColor(R.styleable.GradientColorTextView_endTextColor, Color.parseColor("#ffffff"));
        unselectedColor = ta.getColor(R.styleable.GradientColorTextView_unselectedTextColor, Color.parseColor("#33474A57"));
        ta.recycle();
        // Assigns paint, which onDraw uses directly, so prepareText must run before any draw.
        prepareText();
    }

    public final void prepareText() {
        this.setTextColor(unselectedColor);
        paint = this.getPaint();
        String text = this.getText().toString();
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = this.getText().toString();
        if (this.isSelected()) {
            // Before the first onSizeChanged both gradients are null, so the shader is cleared and
            // the text draws in the unselected text color.
            paint.setShader(selectedGradient);
        } else {
            paint.setShader(unselectedGradient);
        }
        // Measured again on every draw, so text changes after construction are still centered
        // correctly.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Uses integer division. For example, width 300 and text bounds 100 wide give x = 100, and
        // height 60 and bounds 20 tall give a baseline of 40.
        canvas.drawText(text, this.getMeasuredWidth() / 2 - textBounds.width() / 2, this.getMeasuredHeight() / 2 + textBounds.height() / 2, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getMeasuredWidth();
        // Each gradient is built only once, so later size changes keep the width from the first
        // layout.
        if (selectedGradient == null) {
            selectedGradient = new LinearGradient(0F, 0F, viewWidth, 0F, new int[]{startColor, centerColor1, centerColor2, endColor}, null, Shader.TileMode.REPEAT);
        }
        if (unselectedGradient == null) {
            // Both stops are the same color, so the shader is uniform. It still replaces the
            // selected shader on the shared paint.
            unselectedGradient = new LinearGradient(0F, 0F, viewWidth, 0F, new int[]{unselectedColor, unselectedColor}, null, Shader.TileMode.REPEAT);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection only changes which shader onDraw uses, so a redraw is needed to show it.
        this.invalidate();
    }
}
