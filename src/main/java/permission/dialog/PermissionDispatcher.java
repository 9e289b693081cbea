/*
 * Stateless singleton that decides a PermissionDialogFragment's outcome. checkAndRequest either
 * grants at once or starts a system request under code 101, and handleResult maps that request's
 * results to granted, denied or rationale.
 */
package permission.dialog;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDispatcher {
    public static final PermissionDispatcher INSTANCE = new PermissionDispatcher();

    public final void checkAndRequest(final PermissionDialogFragment target, String[] permissions) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // Below API 23 permissions are granted at install time, so the request is reported as
        // granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionChecker checker = PermissionChecker.INSTANCE;
            FragmentActivity activity = target.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "target.requireActivity()");
            if (checker.hasPermissions(activity, permissions)) {
                target.onPermissionGranted();
                return;
            }

            target.requestPermissions(permissions, 101);
        } else {
            target.onPermissionGranted();
        }
    }

    // for PermissionDialogFragment
    public final void handleResult(PermissionDialogFragment target, int requestCode,
            int[] grantResults, String[] permissions) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // Results for any other request code are ignored, and the dialog is left as it is.
        switch (requestCode) {
            case 101:
                PermissionChecker checker = PermissionChecker.INSTANCE;

                if (checker.allGranted(grantResults)) {
                    target.onPermissionGranted();
                    return;
                }

                // When not all permissions were granted and no rationale should be shown, the
                // request ends as denied; otherwise the rationale path is taken.
                if (!checker.shouldShowRationale(target, permissions)) {
                    target.onPermissionDenied();
                    return;
                }

                target.onRationaleConfirmed();
            default:
                break;
        }
    }

}
