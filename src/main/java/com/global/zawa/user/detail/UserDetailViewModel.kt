/*
 * Loads one user's profile and follows or unfollows that user, putting the results into
 * data-binding fields and LiveData. getUserInfo fills userInfoLiveData, photoUrl and followed.
 * requestFollow reads followed to choose its action and flips it on success, so getUserInfo should
 * run first to set the real follow state. Both methods do nothing when userId is null or empty,
 * and values bound to the UI are written on the main dispatcher.
 */
package com.global.zawa.user.detail

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.user.request.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDetailViewModel(private val userId: String?) : ViewModel() {

    private val userInfoRequest by lazy {
        UserInfoRequest()
    }

    var loaded = false

    val photoUrl = ObservableField("")
    val userInfoLiveData = MutableLiveData<UserInfo>()

    val followResult = MutableLiveData<Boolean>()

    //是否已关注
    val followed = ObservableBoolean(false)

    fun getUserInfo() {
        if (!TextUtils.isEmpty(userId)) {
            safeLaunch {
                var userInfo = userInfoRequest.requestUserInfo(userId!!)
                withContext(Dispatchers.Main) {
                    userInfoLiveData.value = userInfo
                    photoUrl.set(userInfo.profilePhoto)
                    // A followedStatus of 1 means followed, and any other value means not
                    // followed.
                    followed.set(userInfo.followedStatus == 1)
                }
            }
        }
    }

    fun requestFollow() {
        if (!TextUtils.isEmpty(userId)) {
            // 2: unfollow, 1: follow
            var action = if (followed.get()) {
                2
            } else {
                1
            }

            safeLaunch({
                val result = userInfoRequest.requestFollow(userId!!, action)
                withContext(Dispatchers.Main) {
                    // followed is flipped only when the server reports success, so it stays the
                    // same after a failed request.
                    if (result) followed.set(!followed.get())
                    followResult.value = result
                }
            }, { followResult.value = false })
        }
    }
}
