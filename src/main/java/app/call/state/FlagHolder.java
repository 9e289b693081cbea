/*
 * Keeps one process-wide boolean, starting false, in a static field that the shared instance reads
 * and writes.
 */
package app.call.state;

public final class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();

    public static boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        FlagHolder.enabled = enabled;
    }
}
