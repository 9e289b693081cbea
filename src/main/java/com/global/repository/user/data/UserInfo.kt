package com.global.repository.user.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A user as the server describes it (the current user, an anchor, a follower); handed between screens as a Parcelable.
 */
data class UserInfo(
    var userId: String = "",
    var userToken: String = "",
    var nickname: String? = null,
    var gender: Int = 0,
    var age: Int = 0,
    var profilePhoto: String? = null,
    var bio: String? = null,
    var userLevel: Int = 0,
    var userType: Int = 0,
    var charge: Int = 0,
    var goldenCoin: Int = 0,
    var followedStatus: Int = 0,
    var height: Int = 0,
    var weight: Int = 0,
    var registered: Boolean = false,
    var imageUrls: MutableList<String>? = null,
    var videos: MutableList<Videos>? = null,
    /** Agora uid of the calls. */
    var id: Int = 0,
    /** LiveHub id of an anchor of userType 3, else "". */
    var originUserId: String = "",
) : Parcelable {
    /** Whether the home list has already counted this item as shown (not from the server). */
    @Transient
    var hasShown: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    /**
     * Parcelable requires this object to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        /**
         * Reads what writeToParcel wrote, field names and all.
         */
        override fun createFromParcel(source: Parcel): UserInfo = Gson().fromJson(source.readString(), UserInfo::class.java)
        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}

data class Videos(var videoUrl: String? = null, var coverUrl: String? = null)
