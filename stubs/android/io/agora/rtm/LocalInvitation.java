// Stand-in for Agora RTM (not served): a call invitation this client sends (made by RtmCallManager.createLocalInvitation).
package io.agora.rtm;

public interface LocalInvitation {
    String getCalleeId();

    String getContent();

    void setContent(String content);

    String getChannelId();

    void setChannelId(String channelId);
}
