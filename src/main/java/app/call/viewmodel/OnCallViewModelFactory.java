/*
 * Supplies OnCallViewModel to ViewModelProvider with constructor arguments the default no-argument
 * factory cannot pass: channel name, per-minute charge, user info and a live holder for the RTC
 * token. Each create call builds a new instance from the same stored values.
 */
package app.call.viewmodel;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.state.OnCallViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.livedata.NonForeverLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class OnCallViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final String channelName;
    public final int chargePerMinute;
    public final UserInfo userInfo;
    public final NonForeverLiveData<String> rtcTokenHolder;

    public OnCallViewModelFactory(String channelName, int chargePerMinute,
                                     UserInfo userInfo, NonForeverLiveData<String> rtcToken) {
        // Only rtcToken is null-checked; the other three values are stored as given.
        Intrinsics.checkNotNullParameter(rtcToken, "rtcToken");
        this.channelName = channelName;
        this.chargePerMinute = chargePerMinute;
        this.userInfo = userInfo;
        this.rtcTokenHolder = rtcToken;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is not consulted, so callers must ask this factory only for
        // OnCallViewModel.
        return (T) new OnCallViewModel(channelName, chargePerMinute, userInfo, rtcTokenHolder);
    }
}
