/*
 * Supplies a chat user view model built from a fixed argument Bundle and a shared user-info
 * LiveData. create ignores the requested class and returns a new ChatUserViewModel holding the
 * same two objects each time, so every model it makes shares that LiveData.
 */
package app.ui.directions;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.message.chat.ChatUserViewModel;

import androidx.lifecycle.MutableLiveData;

public final class ChatUserViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Bundle args;
    public final MutableLiveData<UserInfo> userInfoLiveData;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ChatUserViewModel(args, userInfoLiveData);
    }

    public ChatUserViewModelFactory(Bundle args, MutableLiveData<UserInfo> userInfoLiveData) {
        super();
        this.args = args;
        this.userInfoLiveData = userInfoLiveData;
    }
}
