// Stand-in for Agora RTM (not served): a call invitation another account sent to this client (through the stub server).
package io.agora.rtm;

public interface RemoteInvitation {
    String getCallerId();

    String getContent();

    String getChannelId();
}
