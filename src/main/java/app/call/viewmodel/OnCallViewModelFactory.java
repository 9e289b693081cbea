package app.call.viewmodel;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.call.state.OnCallViewModel;

import f.o.a0;
import f.o.c0;

import app.livedata.NonForeverLiveData;

import j.x.c.s;

public final class OnCallViewModelFactory extends c0.d {

    public final String channelName;
    public final int callType;
    public final UserInfo userInfo;
    public final NonForeverLiveData<String> rtcTokenHolder;

    public OnCallViewModelFactory(String channelName, int callType,
                                     UserInfo userInfo, NonForeverLiveData<String> rtcToken) {
        s.e(rtcToken, "rtcToken");
        this.channelName = channelName;
        this.callType = callType;
        this.userInfo = userInfo;
        this.rtcTokenHolder = rtcToken;
    }

    @Override
    public <T extends a0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        return (T) new OnCallViewModel(channelName, callType, userInfo, rtcTokenHolder);
    }
}
