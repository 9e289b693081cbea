// Stand-in for the NetEase NIM SDK (not served): image attachment: a file attachment with the picture's size (JSON keys w, h).
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.JsonObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public ImageAttachment() {
    }

    public ImageAttachment(String attach) {
        super(attach);
    }

    @Override
    protected void load(JsonObject o) {
        width = o.has("w") ? o.get("w").getAsInt() : 0;
        height = o.has("h") ? o.get("h").getAsInt() : 0;
    }

    @Override
    protected void save(JsonObject o) {
        o.addProperty("w", width);
        o.addProperty("h", height);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
