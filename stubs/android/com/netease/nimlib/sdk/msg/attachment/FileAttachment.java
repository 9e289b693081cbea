// Stand-in for the NetEase NIM SDK (not served): file attachment: local path, downloaded thumbnail path, remote url (JSON keys url, name, size, ext).
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String thumbPath;
    private String url;
    private String displayName;
    private String extension;
    private long size;

    public FileAttachment() {
    }

    /** Reads an attachment as it was sent (toJson(true)). */
    public FileAttachment(String attach) {
        JsonObject o = attach == null || attach.isEmpty() ? new JsonObject() : new JsonParser().parse(attach).getAsJsonObject();
        url = str(o, "url");
        displayName = str(o, "name");
        extension = str(o, "ext");
        size = o.has("size") ? o.get("size").getAsLong() : 0;
        load(o);
    }

    protected void load(JsonObject o) {
    }

    protected void save(JsonObject o) {
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    @Override
    public String toJson(boolean send) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("name", displayName);
        o.addProperty("size", size);
        o.addProperty("ext", extension);
        if (!send) o.addProperty("path", path);
        save(o);
        return o.toString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
