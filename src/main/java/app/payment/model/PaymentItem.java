/*
 * Mutable pair of a SkuDetails and a position with value-style equality. Two items are equal when
 * their details compare equal (two nulls count as equal) and their positions match, and hashCode
 * is built from the same two fields.
 */
package app.payment.model;

import com.android.billingclient.api.SkuDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentItem {

    public SkuDetails skuDetails;
    public int position;

    public PaymentItem(SkuDetails skuDetails, int position) {
        this.skuDetails = skuDetails;
        this.position = position;
    }

    public final SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public final int getPosition() {
        return position;
    }

    public final void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PaymentItem(skuDetails=" + this.skuDetails + ", position=" + this.position + ")";
    }

    @Override
    public int hashCode() {
        SkuDetails details = this.skuDetails;
        // Null details hash as 0; for example, null details with position 2 give 0 * 31 + 2 = 2.
        return (details != null ? details.hashCode() : 0) * 31 + this.position;
    }

    @Override
    public boolean equals(Object other) {
        // Both fields are mutable, so changing either one after the item is stored in a hash-based
        // collection changes its hash.
        if (this != other) {
            if (other instanceof PaymentItem) {
                PaymentItem item = (PaymentItem)other;
                if (Intrinsics.areEqual(this.skuDetails, item.skuDetails) && this.position == item.position) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
