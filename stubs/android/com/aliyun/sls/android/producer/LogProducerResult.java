// Stand-in for the Aliyun SLS Android producer's LogProducerResult: the result codes a LogProducerCallback receives.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK(0),
    LOG_PRODUCER_INVALID(1),
    LOG_PRODUCER_SEND_NETWORK_ERROR(2),
    LOG_PRODUCER_SEND_UNAUTHORIZED(3),
    LOG_PRODUCER_SEND_SERVER_ERROR(4),
    LOG_PRODUCER_PARAMETERS_INVALID(5);

    private final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult r : values()) if (r.code == code) return r;
        return LOG_PRODUCER_INVALID;
    }
}
