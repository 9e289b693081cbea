// Stand-in for the Aliyun SLS Android producer's LogProducerCallback: told the outcome of each batch sent.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    /** resultCode: a LogProducerResult code (0 = OK); reqId: the request id sent with the batch. */
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
