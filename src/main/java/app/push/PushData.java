/*
 * Value holder pairing a View with an optional resource id; equality, hash and text form all
 * depend on both fields.
 */
package app.push;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 内部推送数据
 */
public final class PushData {
    /**
     * resId is mutable and feeds hashCode, so changing it while the object is a hash key or set
     * member makes it unfindable.
     */
    public Integer resId;
    public final View view;

    public PushData(View view, Integer resId) {
        this.view = view;
        this.resId = resId;
    }

    public final Integer getResId() {
        return resId;
    }

    public final View getView() {
        return view;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise both fields must match, and two nulls
        // count as equal.
        if (this != other) {
            if (other instanceof PushData) {
                PushData that = (PushData) other;
                if (Intrinsics.areEqual(this.view, that.view) && Intrinsics.areEqual(this.resId, that.resId)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        View viewValue = this.view;
        // A null field hashes to 0, e.g. a null view with resId 5 gives 31*0+5 = 5.
        int result = viewValue != null ? viewValue.hashCode() : 0;
        Integer resIdValue = this.resId;
        result = 31 * result + (resIdValue != null ? resIdValue.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces e.g. InnerPushData(view=null, resId=null).
        return "InnerPushData(view=" + this.view + ", resId=" + this.resId + ")";
    }
}
