/*
 * Radio button that shows the radio_choose drawable on its right side, sized to a fixed 50 by 50
 * pixel box.
 */
package com.global.zawa.call.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.global.zawa.call.R;

public class ReportRadioButton extends AppCompatRadioButton {

    public Drawable chooseDrawable;

    @SuppressLint("UseCompatLoadingForDrawables")
    public ReportRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        chooseDrawable = getResources().getDrawable(R.drawable.radio_choose);
        // setCompoundDrawables uses the drawable's bounds as they are, so they must be set first
        // or the icon has zero size.
        chooseDrawable.setBounds(0, 0, 50, 50);
        setCompoundDrawables(null, null, chooseDrawable, null);
    }
}
