/*
 * Mutable holder for one token string, with a plain getter and setter.
 */
package com.global.zawa.user.request;

public final class YXRemoteData {
    private String yxToken;

    public final String getYxToken() {
        return this.yxToken;
    }

    public final void setYxToken(String str) {
        this.yxToken = str;
    }
}
