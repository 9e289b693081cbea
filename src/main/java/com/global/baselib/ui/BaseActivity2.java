/*
 * Rescales resource density on every getResources call: width-based against 360 in portrait,
 * height-based against 640 otherwise. onCreate also sets the status bar colour to 0 with dark mode
 * on.
 */
package com.global.baselib.ui;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.base.core.utils.DensityUtils;
import app.base.core.utils.DeviceUtils;
import app.core.WindowUtils;

@Deprecated
public abstract class BaseActivity2 extends AppCompatActivity {
	/**
	 * 适配方案
	 */
	@Override
	public Resources getResources() {
		// The orientation is checked on each call, so rotating the device switches which dimension
		// the scaling is based on.
		if (DeviceUtils.isPortrait()) {
			Resources resources = super.getResources();
			DensityUtils.adaptWidth(resources, 360);
			return resources;
		}
		Resources resources2 = super.getResources();
		DensityUtils.adaptHeight(resources2, 640);
		return resources2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowUtils.setStatusBarColor(this, 0);
		WindowUtils.setStatusBarDarkMode(this, true);
	}
}
