/*
 * Holds the state for the popular-users page: a paged stream of users, a status text and a flag
 * for whether the message bar was closed. The constructor builds the pager with page size 10,
 * prefetch distance 10 and initial load 20. It then creates the flow in viewModelScope, which is
 * cancelled when the model is cleared. statusText starts with no value and msgBarClosed starts
 * false.
 */
package app.ui.home.popular;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;

import com.global.repository.user.data.UserInfo;

import kotlinx.coroutines.flow.Flow;

public final class PopUserViewModel extends ViewModel {
    public final PopUserPager pager;
    public final Flow<PagingData<UserInfo>> pagingData;
    public boolean msgBarClosed;
    public final ObservableField<String> statusText;

    public final boolean isMsgBarClosed() {
        return this.msgBarClosed;
    }

    public final Flow<PagingData<UserInfo>> getPagingData() {
        return this.pagingData;
    }

    public final ObservableField<String> getStatusText() {
        return this.statusText;
    }

    public final void setMsgBarClosed(boolean value) {
        this.msgBarClosed = value;
    }

    public PopUserViewModel() {
        this.pager = new PopUserPager(10, 10, 20);
        this.pagingData = this.pager.createPagingFlow(ViewModelKt.getViewModelScope(this));
        this.statusText = new ObservableField<>();
    }
}
