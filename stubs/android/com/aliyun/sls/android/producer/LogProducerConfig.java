// Stand-in for the Aliyun SLS Android producer's LogProducerConfig: where batches go (endpoint = full URL of the log store) and how they are batched.
package com.aliyun.sls.android.producer;

/*
 * Used by LogProducerClient: endpoint, project, logstore, topic, key id and security token (sent as headers), packetLogCount,
 * packetTimeout, connectTimeoutSec, sendTimeoutSec. The other settings are kept and not acted on (no persistence,
 * no compression: batches go as plain JSON).
 */
public class LogProducerConfig {
    private final String endpoint;
    private final String project;
    private final String logstore;
    private volatile String accessKeyId;
    private volatile String accessKeySecret;
    private volatile String securityToken;
    private volatile String topic;
    private volatile int packetLogBytes = 1024 * 1024;
    private volatile int packetLogCount = 1024;
    private volatile int packetTimeout = 3000;
    private volatile int connectTimeoutSec = 10;
    private volatile int sendTimeoutSec = 15;
    private volatile int maxBufferLimit, sendThreadCount, persistent, persistentForceFlush, persistentMaxFileCount,
            persistentMaxFileSize, persistentMaxLogCount, destroyFlusherWaitSec, destroySenderWaitSec, compressType,
            ntpTimeOffset, maxLogDelayTime, dropDelayLog, dropUnauthorizedLog;
    private volatile String persistentFilePath;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret,
                             String securityToken) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        resetSecurityToken(accessKeyId, accessKeySecret, securityToken);
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public void setTopic(String topic) { this.topic = topic; }
    public void setPacketLogBytes(int v) { packetLogBytes = v; }
    public void setPacketLogCount(int v) { packetLogCount = v; }
    public void setPacketTimeout(int v) { packetTimeout = v; }
    public void setMaxBufferLimit(int v) { maxBufferLimit = v; }
    public void setSendThreadCount(int v) { sendThreadCount = v; }
    public void setPersistent(int v) { persistent = v; }
    public void setPersistentFilePath(String v) { persistentFilePath = v; }
    public void setPersistentForceFlush(int v) { persistentForceFlush = v; }
    public void setPersistentMaxFileCount(int v) { persistentMaxFileCount = v; }
    public void setPersistentMaxFileSize(int v) { persistentMaxFileSize = v; }
    public void setPersistentMaxLogCount(int v) { persistentMaxLogCount = v; }
    public void setConnectTimeoutSec(int v) { connectTimeoutSec = v; }
    public void setSendTimeoutSec(int v) { sendTimeoutSec = v; }
    public void setDestroyFlusherWaitSec(int v) { destroyFlusherWaitSec = v; }
    public void setDestroySenderWaitSec(int v) { destroySenderWaitSec = v; }
    public void setCompressType(int v) { compressType = v; }
    public void setNtpTimeOffset(int v) { ntpTimeOffset = v; }
    public void setMaxLogDelayTime(int v) { maxLogDelayTime = v; }
    public void setDropDelayLog(int v) { dropDelayLog = v; }
    public void setDropUnauthorizedLog(int v) { dropUnauthorizedLog = v; }

    String endpoint() { return endpoint; }
    String project() { return project; }
    String logstore() { return logstore; }
    String topic() { return topic; }
    String accessKeyId() { return accessKeyId; }
    String securityToken() { return securityToken; }
    int packetLogCount() { return Math.max(1, packetLogCount); }
    int packetTimeout() { return Math.max(0, packetTimeout); }
    int connectTimeoutMs() { return Math.max(1, connectTimeoutSec) * 1000; }
    int sendTimeoutMs() { return Math.max(1, sendTimeoutSec) * 1000; }
}
