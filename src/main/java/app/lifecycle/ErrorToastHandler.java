package app.lifecycle;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import app.support.handler.BaseDialogHandler;

public class ErrorToastHandler extends BaseDialogHandler {

    @Override
    public void onCancel() {
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToast(AppContextHolder.Companion.getApplicationContext(), 2131755202);
    }

    @Override
    public void showServerError() {
        ToastUtils.showToast(AppContextHolder.Companion.getApplicationContext(), 2131755203);
    }
}
