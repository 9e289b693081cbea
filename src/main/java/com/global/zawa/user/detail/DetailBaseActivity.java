/*
 * Base activity for the user detail screens. It rescales display metrics whenever resources are
 * fetched: tablets scale against a width of 360 and other devices against a height of 640. On
 * creation it applies the status-bar look from AppConfig.
 */
package com.global.zawa.user.detail;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.DeviceUtils;
import app.core.DensityUtils;
import app.core.WindowUtils;
import app.config.AppConfig;

public abstract class DetailBaseActivity extends AppCompatActivity {
    public DetailBaseActivity() {
    }

    public DetailBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Scales the display metrics to a fixed design size
    @Override
    public Resources getResources() {
        // The adaptation is reapplied on every call, so any caller of getResources gets the scaled
        // metrics.
        if (DeviceUtils.isTablet()) {
            Resources resources = super.getResources();
            DensityUtils.adaptWidth(resources, 360);
            return resources;

        } else {
            Resources resources = super.getResources();
            DensityUtils.adaptHeight(resources, 640);
            return resources;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.getInstance().isTransparentBar()) {
            WindowUtils.setStatusBarColor(this, Color.TRANSPARENT);
        }
        // Light mode is applied on every create, whether or not the transparent bar option is on.
        boolean isLightTheme = AppConfig.getInstance().isLightTheme();
        WindowUtils.setStatusBarLightMode(this, isLightTheme);
    }
}
