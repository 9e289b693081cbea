/*
 * Turns attachment JSON of the form {type, data} into a DataAttachment, and builds that same form
 * back through the static Companion factory. parse reads the integer type and the nested data
 * object, passes the data to the attachment's fromJson, and turns any failure into an
 * IllegalArgumentException that carries the cause.
 */
package com.global.nimlib.attachment;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    public static final AttachJsonFactory Companion = new AttachJsonFactory();

    @Override
    public MsgAttachment parse(String json) {
        MsgAttachment attachment = null;
        Exception error = null;
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 when the key is missing or not numeric, so such text still parses
            // with type 0.
            int type = object.optInt(KEY_TYPE);
            // optJSONObject gives null for a missing or non-object value, and fromJson then skips
            // parsing.
            JSONObject data = object.optJSONObject(KEY_DATA);
            // type 1 is a gift; any other type keeps its data and shows as an unsupported message
            DataAttachment custom = new DataAttachment(type);
            custom.fromJson(data);
            attachment = custom;
        } catch (Exception e) {
            error = e;
        }

        // only a text that is no JSON object gives no attachment: the error says why
        if (attachment == null) {
            throw new IllegalArgumentException("custom attachment does not parse", error);
        }
        return attachment;
    }

    public static final class AttachJsonFactory {
        public AttachJsonFactory() {
        }

        @NonNull
        public final String buildAttachJson(int type, JSONObject data) {
            JSONObject object = new JSONObject();
            try {
                object.put(KEY_TYPE, type);
                // Putting a null data removes the key, so parse later reads the data back as null.
                object.put(KEY_DATA, data);
            } catch (JSONException e) {
                // On a JSON error the stack trace is printed and whatever was already put is still
                // returned.
                e.printStackTrace();
            }
            return object.toString();
        }
    }
}
