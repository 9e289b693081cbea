// Stand-in for Google Play Billing 4.0.0: product details read from their JSON, as the real class does.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike Play Billing, which rejects an empty productId or type with IllegalArgumentException,
 * this stub accepts any JSON object.
 */
public class SkuDetails {
    private final String json;
    private final JSONObject o;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.o = new JSONObject(json);
    }

    public String getSku() { return o.optString("productId"); }

    public String getType() { return o.optString("type"); }

    public String getTitle() { return o.optString("title"); }

    public String getDescription() { return o.optString("description"); }

    public String getPrice() { return o.optString("price"); }

    public long getPriceAmountMicros() { return o.optLong("price_amount_micros"); }

    public String getPriceCurrencyCode() { return o.optString("price_currency_code"); }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && json.equals(((SkuDetails) other).json);
    }

    @Override
    public int hashCode() { return json.hashCode(); }

    @Override
    public String toString() { return "SkuDetails: " + json; }
}
