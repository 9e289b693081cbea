/*
 * A transparent dialog fragment that runs one runtime-permission request and reports the outcome
 * to a BaseDialogHandler. Creating its view hands the stored permissions to PermissionDispatcher,
 * which either reports a grant at once or requests the permissions. The system result comes back
 * through onRequestPermissionsResult and is routed to the dispatcher again. Each outcome method
 * notifies the listener, if one is set, and then dismisses. Permissions must be set before the
 * view is created, or the fragment dismisses without requesting anything.
 */
package permission.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PermissionDialogFragment extends BaseDialogFragment {

    public int layoutResId;
    public BaseDialogHandler listener;
    public String[] permissions;

    public final void setPermissions(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    public final void setListener(BaseDialogHandler listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    // for PermissionDispatcher
    public final void onPermissionDenied() {
        // The callback runs before dismiss, so the listener sees the outcome while the fragment is
        // still added. A missing listener only dismisses.
        BaseDialogHandler mListener = this.listener;
        if (mListener != null) {
            mListener.onDenied();
        }
        dismiss();
    }

    public final void onPermissionGranted() {
        GrantListener mListener = this.listener;
        if (mListener != null) {
            mListener.onGranted();
        }
        dismiss();
    }

    // for PermissionDispatcher
    public final void onRationaleConfirmed() {
        BaseDialogHandler mListener = this.listener;
        if (mListener != null) {
            mListener.onShowRationale();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        String[] permissions = this.permissions;
        if (permissions != null) {
            // The check runs here, after show has committed, because requestPermissions needs the
            // fragment attached to its activity. If everything is already held, the dialog is
            // dismissed during this call.
            PermissionDispatcher.INSTANCE.checkAndRequest(this, permissions);
        } else {
            dismiss();
        }

        return super.onCreateView(inflater, group, bundle);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] mPermissions = this.permissions;
        if (mPermissions != null) {
            // The stored array is passed rather than the delivered one, so the rationale check
            // covers the permissions that were asked for.
            PermissionDispatcher.INSTANCE.handleResult(this,
                    requestCode, grantResults, mPermissions);
        } else {
            dismiss();
        }
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }

        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(dialogWindow, "dialog!!.window ?: return");
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        if (layoutParams == null) {
            return;
        }
        // A transparent background, zero dim and a centered wrap-content size keep the dialog
        // visually unobtrusive while the system permission prompt shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layoutParams.dimAmount = 0.0F;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
