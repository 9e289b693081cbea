package permission.dialog;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Whether runtime permissions are held, granted in a result, or want an explanation.
 */
public final class PermissionChecker {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    /**
     * True for an empty array.
     */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public boolean allGranted(int... grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        // an interrupted or cancelled request delivers no results: nothing was granted
        return grantResults.length > 0;
    }

    /**
     * True as soon as any one permission wants an explanation; false for an empty array.
     */
    public boolean shouldShowRationale(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) return true;
        }
        return false;
    }
}
