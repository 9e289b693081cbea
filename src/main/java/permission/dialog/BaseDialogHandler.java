package permission.dialog;

/**
 * Adds the rationale and denial outcomes to the grant callback.
 */
public abstract class BaseDialogHandler implements GrantListener{

    /**
     * Dialog dismiss, when onShowRationale called.
     */
    public abstract void onShowRationale();

    /**
     * Dialog will dismiss, when onDenied called.
     */
    public abstract void onDenied();
}
