/*
 * Keeps an editable copy of the user's profile, checks the age on submit and saves it with the
 * inherited user-info request. A picked avatar is uploaded first; the upload callback then saves.
 * Success pushes the edit to the caller's LiveData, while failure restores the photo read at
 * construction.
 */
package com.global.zawa.mine.profile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.AppContextHolder
import app.core.ToastUtils
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.R
import com.global.zawa.user.login.profile.BaseAvatarUploadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyInfoViewModel(userInfoLiveData: MutableLiveData<UserInfo>) : BaseAvatarUploadViewModel(true) {

    private val originalInfo = userInfoLiveData
    /**
     * Edits go to a copy so the caller's data changes only on a successful save; a null source
     * leaves this null and saves do nothing.
     */
    val editableInfo = MutableLiveData<UserInfo>(userInfoLiveData.value?.copy())

    /**
     * 编辑前的头像地址，保存失败时用于恢复
     */
    private var photoUrl = editableInfo.value?.profilePhoto

    /**
     * Saves right after the upload so the new photo goes in the same request as the other edits.
     */
    override fun onAvatarUploaded(avatarUri: String, requestCode: Int) {
        editableInfo.value?.profilePhoto = avatarUri
        doSaveInfo()
    }

    fun doSaveInfo() {
        editableInfo.value?.let { info ->
            loadingState.value = true
            safeLaunch({
                val isSuccess = userInfoRequest.saveUserInfo(info)
                withContext(Dispatchers.Main) {
                    loadingState.value = false
                    if (isSuccess) {
                        ToastUtils.show(AppContextHolder.getContext(), R.string.submitted_tips)
                        // After this, both LiveData hold one shared object.
                        originalInfo.value = info
                        errorState.value = true
                    } else {
                        ToastUtils.show(AppContextHolder.getContext(), R.string.default_error_msg)
                        info.profilePhoto = photoUrl ?: ""
                    }
                }
            }, {
                ToastUtils.show(AppContextHolder.getContext(), R.string.default_error_msg)
                loadingState.value = false
                editableInfo.value?.profilePhoto = photoUrl ?: ""
            }
            )
        }
    }

    fun submit() {
        // A missing age counts as 0 and is rejected like any age under 18.
        if (editableInfo.value != null && (editableInfo.value?.age ?: 0) < 18) {
            ToastUtils.show(AppContextHolder.getContext(), R.string.age_invalid)
        } else if (!TextUtils.isEmpty(avatarUri.value)) {
            uploadAvatar(avatarUri.value!!)
        } else {
            doSaveInfo()
        }
    }
}
