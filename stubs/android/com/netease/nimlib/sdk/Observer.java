// Stand-in for the NetEase NIM SDK (not served): observer interface of the SDK's observe* registrations; called on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
