// Stand-in for the NetEase NIM SDK (not served): static shortcuts to the services (only the team service is used).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;

import java.util.List;

public final class NIMSDK {
    /** Only P2P sessions exist here: there are no team messages whose read receipts could be refreshed. */
    private static final TeamService TEAM = new TeamService() {
        @Override
        public void refreshTeamMessageReceipt(List<IMMessage> messages) {
        }
    };

    private NIMSDK() {
    }

    public static TeamService getTeamService() {
        return TEAM;
    }
}
