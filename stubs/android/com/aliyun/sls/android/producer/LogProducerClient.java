// Stand-in for the Aliyun SLS Android producer's LogProducerClient: queues logs and POSTs them in batches to the configured endpoint.
package com.aliyun.sls.android.producer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/*
 * addLog queues a copy of the log. A batch leaves on the client's own (daemon) thread once packetLogCount logs are
 * queued, or packetTimeout ms after the first log of a batch: HTTP POST to config's endpoint (the full URL), body a
 * JSON array of the logs' key -> value maps. The callback (on that thread) gets LOG_PRODUCER_OK on HTTP 2xx (unless the
 * answer is a {"head":{"status":!=0}} envelope), else an error code; a failed batch is dropped.
 */
public class LogProducerClient {
    private static final Gson GSON = new Gson();

    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<Map<String, String>> queue = new ArrayList<>();
    private final ScheduledExecutorService sender = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "LogProducerClient");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> pendingFlush;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        if (config == null) throw new IllegalArgumentException("LogProducerConfig is null");
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        synchronized (queue) {
            queue.add(new java.util.LinkedHashMap<>(log.getContent()));
            if (queue.size() >= config.packetLogCount()) {
                sender.execute(this::flush);
            } else if (pendingFlush == null) {
                pendingFlush = sender.schedule(this::flush, config.packetTimeout(), TimeUnit.MILLISECONDS);
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void flush() {
        while (true) {
            List<Map<String, String>> batch;
            synchronized (queue) {
                if (pendingFlush != null) {
                    pendingFlush.cancel(false);
                    pendingFlush = null;
                }
                if (queue.isEmpty()) return;
                List<Map<String, String>> head = queue.subList(0, Math.min(queue.size(), config.packetLogCount()));
                batch = new ArrayList<>(head);
                head.clear();
            }
            send(batch);
        }
    }

    private void send(List<Map<String, String>> batch) {
        byte[] body = GSON.toJson(batch).getBytes(StandardCharsets.UTF_8);
        String reqId = UUID.randomUUID().toString();
        int code;
        String error = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(config.endpoint()).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(config.connectTimeoutMs());
            conn.setReadTimeout(config.sendTimeoutMs());
            conn.setFixedLengthStreamingMode(body.length);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("x-log-requestid", reqId);
            header(conn, "x-log-project", config.project());
            header(conn, "x-log-logstore", config.logstore());
            header(conn, "x-log-topic", config.topic());
            header(conn, "x-acs-accesskeyid", config.accessKeyId());
            header(conn, "x-acs-security-token", config.securityToken());
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String answer = in == null ? "" : read(in);
            if (status == 401 || status == 403) {
                code = LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED.getCode();
                error = "HTTP " + status + " " + answer;
            } else if (status < 200 || status >= 300) {
                code = LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR.getCode();
                error = "HTTP " + status + " " + answer;
            } else {
                error = envelopeError(answer);
                code = error == null ? LogProducerResult.LOG_PRODUCER_OK.getCode()
                        : LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR.getCode();
            }
        } catch (IOException | RuntimeException e) {
            code = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR.getCode();
            error = String.valueOf(e);
        } finally {
            if (conn != null) conn.disconnect();
        }
        if (callback != null) callback.onCall(code, reqId, error, body.length, body.length);
    }

    private static void header(HttpURLConnection conn, String name, String value) {
        if (value != null && !value.isEmpty()) conn.setRequestProperty(name, value);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = s.read(chunk)) > 0; ) buf.write(chunk, 0, n);
            return buf.toString("UTF-8");
        }
    }

    /** The message of an error envelope {"head":{"status":!=0,"msg":...}}, or null for anything else. */
    private static String envelopeError(String answer) {
        try {
            JsonObject head = GSON.fromJson(answer, JsonObject.class).getAsJsonObject("head");
            JsonElement status = head.get("status");
            if (status != null && status.getAsInt() != 0) return "server: " + head.get("msg");
        } catch (RuntimeException notAnEnvelope) {
            // a plain 2xx answer is a success
        }
        return null;
    }
}
