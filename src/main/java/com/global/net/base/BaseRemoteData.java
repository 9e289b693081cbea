/*
 * Holds one remote response as a numeric code, a non-null message and an optional payload; code
 * and message are fixed at construction, and only the payload can be replaced later through
 * setData.
 */
package com.global.net.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BaseRemoteData<T> {
    private final int code;
    @NonNull
    private final String msg;
    @Nullable
    private T data;

    public BaseRemoteData(int code, @NonNull String msg, @Nullable T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public final int getCode() {
        return code;
    }

    @Nullable
    public final T getData() {
        return data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }
}
