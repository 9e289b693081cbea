/*
 * Supplies VideoCallViewModel to ViewModelProvider with an arguments Bundle and the caller's own
 * user id and numeric uid, which the default factory cannot pass.
 */
package app.call.viewmodel;

import android.os.Bundle;

import com.global.zawa.call.state.VideoCallViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final Bundle arguments;
    public final String selfUserId;
    public final Integer selfUid;

    public VideoCallViewModelFactory(Bundle args, String selfUserId, Integer selfUid) {
        this.arguments = args;
        this.selfUserId = selfUserId;
        this.selfUid = selfUid;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass only gets a null check; each call builds a fresh instance from the stored
        // values.
        return (T) new VideoCallViewModel(arguments, selfUserId, selfUid);
    }
}
