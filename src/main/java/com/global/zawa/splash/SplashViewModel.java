package com.global.zawa.splash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.core.EventViewModel;
import app.config.AppConfig;
import app.livedata.NonForeverLiveData;

/**
 * State shared by the splash activity and its login screens: the window mode and the loading dialog.
 */
public class SplashViewModel extends EventViewModel {
    private final NonForeverLiveData<Boolean> readyState = new NonForeverLiveData<>();
    /**
     * Starts from the saved config when the view model is created; setLightTheme changes only this
     * LiveData, not AppConfig.
     */
    private final MutableLiveData<Boolean> lightTheme = new MutableLiveData<>(AppConfig.getInstance().isLightTheme());

    public NonForeverLiveData<Boolean> getReadyState() {
        return readyState;
    }

    public LiveData<Boolean> getLightTheme() {
        return lightTheme;
    }

    public void setLightTheme(boolean light) {
        // setValue must be called on the main thread.
        lightTheme.setValue(light);
    }
}
