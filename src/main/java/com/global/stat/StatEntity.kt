package com.global.stat

import android.os.Parcel
import android.os.Parcelable

/**
 * One stats record: a result and up to five values, stamped with its creation time.
 */
data class StatEntity @JvmOverloads constructor(
    val result: String? = null,
    val page: String? = null,
    val content: String? = null,
    val exp: String? = null,
    val reason: String? = null,
    val amount: String? = null,
    val createTime: Long = System.currentTimeMillis(),
) : Parcelable {

    /** The record as the log store keeps it; empty values left out. */
    val params: Map<String, String>
        get() = listOf("result" to result, "page" to page, "content" to content, "exp" to exp,
            "reason" to reason, "amount" to amount, "createTime" to createTime.toString())
            .filter { !it.second.isNullOrEmpty() }.associate { it.first to it.second!! }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: the six strings in this order, then createTime.
        listOf(result, page, content, exp, reason, amount).forEach { dest.writeString(it) }
        dest.writeLong(createTime)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StatEntity> {
        /**
         * createTime is read back, not stamped anew, so a record keeps its first time.
         */
        override fun createFromParcel(source: Parcel) = StatEntity(source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(), source.readLong())

        override fun newArray(size: Int): Array<StatEntity?> = arrayOfNulls(size)
    }
}
