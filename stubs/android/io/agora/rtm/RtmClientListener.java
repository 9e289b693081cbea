// Stand-in for Agora RTM (not served): connection events of an RtmClient.
package io.agora.rtm;

public interface RtmClientListener {
    /** state: RtmStatusCode.ConnectionState; reason: RtmStatusCode.ConnectionChangeReason. */
    void onConnectionStateChanged(int state, int reason);
}
