/*
 * Base for attachments whose JSON is a type number plus a data object. Subclasses supply packData
 * and parseData, and toJson wraps packData's result with the type through CustomAttachParser's
 * factory, ignoring the send flag.
 */
package com.global.nimlib.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

public abstract class CustomAttachment implements MsgAttachment {

    private int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public final void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.Companion.buildAttachJson(type, packData());
    }
}
