/*
 * Groups five Boolean live-data channels that a page can observe: loading, error, empty, refresh
 * and finish. Each channel is a public final field with a matching getter. The ViewModel creates
 * the channels once and never replaces them, so a reference taken from a getter stays the same
 * object for the ViewModel's lifetime.
 */
package app.base.core;

import androidx.lifecycle.ViewModel;

import app.livedata.NonForeverLiveData;

/**
 * 页面常用状态：加载、异常、空界面、刷新、销毁
 */
public class EventViewModel extends ViewModel {

    // Loading 加载

    public final NonForeverLiveData<Boolean> loadingState = new NonForeverLiveData<>();

    // 异常状态

    public final NonForeverLiveData<Boolean> errorState = new NonForeverLiveData<>();

    // 空界面显示

    public final NonForeverLiveData<Boolean> emptyState = new NonForeverLiveData<>();

    // 刷新状态

    public final NonForeverLiveData<Boolean> refreshState = new NonForeverLiveData<>();

    // Finish 销毁

    public final NonForeverLiveData<Boolean> finishState = new NonForeverLiveData<>();

    public final NonForeverLiveData<Boolean> getErrorState() {
        return errorState;
    }

    public final NonForeverLiveData<Boolean> getFinishState() {
        return finishState;
    }

    public final NonForeverLiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    public final NonForeverLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final NonForeverLiveData<Boolean> getEmptyState() {
        return emptyState;
    }
}
