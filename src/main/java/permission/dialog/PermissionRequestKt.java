package permission.dialog;

import androidx.fragment.app.Fragment;

import j.x.c.s;

public final class PermissionRequestKt {
    public static final void requestPermissions(Fragment fragment, String[] permissions,
            BaseDialogHandler listener) {
        s.e(fragment, "$this$permissionCheck");
        s.e(permissions, "permissions");
        s.e(listener, "listener");
        final PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.setListener(listener);
        dialog.setPermissions(permissions);
        dialog.showIfAbsent(fragment.s());
    }
}
