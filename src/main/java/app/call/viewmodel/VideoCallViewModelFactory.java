package app.call.viewmodel;

import android.os.Bundle;

import com.global.zawa.call.state.VideoCallViewModel;

import f.o.a0;
import f.o.c0;

import j.x.c.s;

public final class VideoCallViewModelFactory extends c0.d {

    public final Bundle arguments;
    public final String channelName;
    public final Integer callType;

    public VideoCallViewModelFactory(Bundle args, String channelName, Integer callType) {
        this.arguments = args;
        this.channelName = channelName;
        this.callType = callType;
    }

    @Override
    public <T extends a0> T a(Class<T> modelClass) {
        s.e(modelClass, "modelClass");
        return (T) new VideoCallViewModel(arguments, channelName, callType);
    }
}
