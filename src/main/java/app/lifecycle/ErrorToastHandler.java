package app.lifecycle;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import permission.dialog.BaseDialogHandler;

public class ErrorToastHandler extends BaseDialogHandler {

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
        ToastUtils.show(AppContextHolder.getContext(), 2131755202);
    }

    @Override
    public void onShowRationale() {
        ToastUtils.show(AppContextHolder.getContext(), 2131755203);
    }
}
