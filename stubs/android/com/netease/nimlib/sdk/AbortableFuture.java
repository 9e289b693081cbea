// Stand-in for the NetEase NIM SDK (not served): pending result that can be abandoned (login, attachment download).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
