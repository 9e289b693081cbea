package permission.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import j.x.c.s;

import java.util.HashMap;

public final class PermissionDialogFragment extends BaseDialogFragment {

    public int layoutResId;
    public BaseDialogHandler listener;
    public String[] permissions;

    public final void setPermissions(String[] permissions) {
        s.e(permissions, "permissions");
        this.permissions = permissions;
    }

    public final void setListener(BaseDialogHandler listener) {
        s.e(listener, "listener");
        this.listener = listener;
    }

    // for PermissionDispatcher
    public final void onPermissionDenied() {
        BaseDialogHandler mListener = this.listener;
        if (mListener != null) {
            mListener.onDenied();
        }
        Q1();
    }

    public final void onPermissionGranted() {
        GrantListener mListener = this.listener;
        if (mListener != null) {
            mListener.onGranted();
        }
        Q1();
    }

    // for PermissionDispatcher
    public final void onRationaleConfirmed() {
        BaseDialogHandler mListener = this.listener;
        if (mListener != null) {
            mListener.onShowRationale();
        }
        Q1();
    }

    @Override
    public View w0(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        s.e(inflater, "inflater");
        String[] permissions = this.permissions;
        if (permissions != null) {
            PermissionDispatcher.INSTANCE.checkAndRequest(this, permissions);
        } else {
            Q1();
        }

        return super.w0(inflater, group, bundle);

    }

    @Override
    public void M0(int requestCode, String[] permissions, int[] grantResults) {
        s.e(permissions, "permissions");
        s.e(grantResults, "grantResults");
        super.M0(requestCode, permissions, grantResults);
        String[] mPermissions = this.permissions;
        if (mPermissions != null) {
            PermissionDispatcher.INSTANCE.handleResult(this,
                    requestCode, grantResults, mPermissions);
        } else {
            Q1();
        }
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void P0() {
        super.P0();
        if (T1() == null) {
            return;
        }

        Dialog dialog = T1();
        s.c(dialog);
        s.d(dialog, "dialog!!");
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        s.d(dialogWindow, "dialog!!.window ?: return");
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        if (layoutParams == null) {
            return;
        }
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        layoutParams.dimAmount = 0.0F;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
    }

    public HashMap viewCache19;

    @Override
    public void clearViewCache() {
        HashMap hashMap;
        hashMap = viewCache19;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void z0() {
        super.z0();
        clearViewCache();
    }

}
