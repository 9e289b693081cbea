package com.global.nimlib.attachment;

import org.json.JSONObject;

/**
 * A custom message's attachment as it came: its type (1 = gift) and its data object, sent back unchanged.
 */
public final class DataAttachment extends CustomAttachment {
    private JSONObject data = new JSONObject();

    public DataAttachment(int type) {
        super(type);
    }

    public JSONObject getData() {
        return data;
    }

    @Override
    public JSONObject packData() {
        return data;
    }

    @Override
    public void parseData(JSONObject data) {
        this.data = data;
    }
}
