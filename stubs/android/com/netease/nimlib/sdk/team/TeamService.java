// Stand-in for the NetEase NIM SDK (not served): team service (only the receipt refresh the chat list calls).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface TeamService {
    void refreshTeamMessageReceipt(List<IMMessage> messages);
}
