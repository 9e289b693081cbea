/*
 * Starts a permission request from a fragment. A new PermissionDialogFragment gets the listener
 * and permissions and is then added to the fragment's child manager, which begins the request once
 * its view is created.
 */
package permission.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestKt {
    public static final void requestPermissions(Fragment fragment, String[] permissions,
            BaseDialogHandler listener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final PermissionDialogFragment dialog = new PermissionDialogFragment();
        dialog.setListener(listener);
        dialog.setPermissions(permissions);
        dialog.showIfAbsent(fragment.getChildFragmentManager());
    }
}
