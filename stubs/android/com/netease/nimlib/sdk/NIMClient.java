// Stand-in for the NetEase NIM SDK (not served): entry point: the service singletons and the login status.
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    /** AuthService, AuthServiceObserver, MsgService and MsgServiceObserve are all served by the one NimCore. */
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(NimCore.get())) return clazz.cast(NimCore.get());
        if (clazz.isInstance(NIMSDK.getTeamService())) return clazz.cast(NIMSDK.getTeamService());
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    public static StatusCode getStatus() {
        return NimCore.get().status;
    }
}
