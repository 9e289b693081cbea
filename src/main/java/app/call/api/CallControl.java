/*
 * Declares two no-argument callbacks, endCall and onCallAccepted, for driving a call.
 */
package app.call.api;

public interface CallControl {
    void endCall();

    void onCallAccepted();
}
