// Stand-in for the NetEase NIM SDK (not served): result callback of an asynchronous call, delivered once on the main thread.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
