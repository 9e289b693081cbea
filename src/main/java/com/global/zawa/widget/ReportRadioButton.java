/*
 * Radio button that shows the radio_choose drawable as its right-hand compound drawable at a fixed
 * size.
 */
package com.global.zawa.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import com.global.zawa.R;

public class ReportRadioButton extends AppCompatRadioButton {

    @SuppressLint("UseCompatLoadingForDrawables")
    public ReportRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.radio_choose, null);
        // setCompoundDrawables uses the drawable's bounds as given, so they must be set first; 50
        // is in pixels, so the size on screen changes with density.
        drawable.setBounds(0, 0, 50, 50);
        setCompoundDrawables(null, null, drawable, null);
    }
}
