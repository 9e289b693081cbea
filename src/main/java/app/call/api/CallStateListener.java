/*
 * Receives no-argument notifications named for a call connecting and disconnecting.
 */
package app.call.api;

public interface CallStateListener {

    void onConnected();

    void onDisconnected();
}
