/*
 * Answers permission dialog outcomes only with toasts: nothing on grant, a denial message on
 * denial, and a rationale message when one is due.
 */
package app.lifecycle;

import com.global.zawa.R;

import app.core.AppContextHolder;
import app.core.ToastUtils;

import permission.dialog.BaseDialogHandler;

public class ErrorToastHandler extends BaseDialogHandler {

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
        ToastUtils.show(AppContextHolder.getContext(), R.string.permission_denied);
    }

    @Override
    public void onShowRationale() {
        ToastUtils.show(AppContextHolder.getContext(), R.string.permission_rationale);
    }
}
