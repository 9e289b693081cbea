/*
 * Creates a PaymentViewModel from the activity and the UserInfo LiveData passed to the
 * constructor, ignoring the requested class. The factory keeps a reference to that activity, so
 * each view model it creates receives the same activity and LiveData instances.
 */
package app.payment;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.global.repository.user.data.UserInfo;
import com.global.zawa.payment.PaymentViewModel;

import androidx.lifecycle.MutableLiveData;

public final class PaymentViewModelFactory extends ViewModelProvider.NewInstanceFactory {


    public final ComponentActivity activity;
    public final MutableLiveData<UserInfo> userInfoLiveData;

    public PaymentViewModelFactory(ComponentActivity activity, MutableLiveData<UserInfo> userInfoLiveData) {
        super();
        this.activity = activity;
        this.userInfoLiveData = userInfoLiveData;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PaymentViewModel(activity, userInfoLiveData);
    }
}
