// Stand-in for the Aliyun SLS Android producer's Log (com.aliyun.sls.android.producer.Log): one log record, key -> value.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        if (key != null) content.put(key, value == null ? "" : value);
    }

    /** The record's fields in the order they were put. */
    public Map<String, String> getContent() {
        return content;
    }
}
