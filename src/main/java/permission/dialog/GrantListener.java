package permission.dialog;

/**
 * Receives the granted outcome of a permission request.
 */
public interface GrantListener {
    /**
     * Dialog will finish, when onGranted called.
     */
    void onGranted();
}
