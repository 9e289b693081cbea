package app.call.viewmodel;

import android.os.Bundle;

import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Bundle arguments;
    public final String channelName;
    public final Integer callType;

    public VideoCallViewModelFactory(Bundle args, String channelName, Integer callType) {
        this.arguments = args;
        this.channelName = channelName;
        this.callType = callType;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new VideoCallViewModel(arguments, channelName, callType);
    }
}
