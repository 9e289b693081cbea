/*
 * Drives a chat screen's profile header and message input. On construction it reads a profile from
 * the bundle and either shows it directly or fetches the full profile in the background. Either
 * way, nickname, age and gender colours are posted to LiveData. Typed text flows through
 * textWatcher into content and canSubmit. updateSubmitState uses the user in userInfoLiveData and
 * a count to decide whether input stays enabled.
 */
package com.global.zawa.message.chat

import android.os.Bundle
import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.R
import com.global.zawa.user.request.UserInfoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AppContextHolder
import app.listener.EditTextWatcher
import app.stat.StatManager

class ChatUserViewModel(bundle: Bundle?, var userInfoLiveData: MutableLiveData<UserInfo>) : ViewModel() {

    val nickname = MutableLiveData<String?>()
    val age = MutableLiveData<Int?>()
    val genderIcon = MutableLiveData<Int>()
    val genderText = MutableLiveData<Int>()
    val canSubmit = MutableLiveData(false)
    val inputEnabled = MutableLiveData(true)
    var userId = ""
    val loading = MutableLiveData<Boolean>()

    var userInfo: UserInfo? = null
        private set

    init {
        userInfo = bundle?.getParcelable("key_bundle")
        loadUserInfo(userInfo)
    }

    private fun loadUserInfo(info: UserInfo?) {
        // A null profile or a blank id leaves every field at its default. Past this check info is
        // non-null, so the ?. below never skips.
        if (info?.userId.isNullOrBlank()) {
            return
        }
        info?.let {
            userId = it.userId
            // The profile counts as complete only with a nickname and a non-zero age. For example,
            // age 0 triggers a network fetch even when the nickname is present.
            if (it.nickname.isNullOrBlank().not() && it.age != 0) {
                showUserInfo(it)
            } else {
                // The bundle only carries a partial profile, fetch the full one
                safeLaunch(this) {
                    val user = UserInfoRequest().requestUserInfo(it.userId)
                    // LiveData.value may only be set on the main thread, so the result is switched
                    // back before posting.
                    withContext(Dispatchers.Main) {
                        showUserInfo(user)
                    }
                }
            }
        }
    }

    fun reportNewsChat() {
        userInfoLiveData.value?.let {
            StatManager.track(
                "news_chat",
                StatEntity(page = "chat", amount = it.gender.toString(), content = it.userLevel.toString())
            )
        }
    }

    private fun showUserInfo(c: UserInfo) {
        userInfo = c
        nickname.value = c.nickname
        age.value = c.age
        // Any gender other than 1 or 2 leaves the previous colours untouched. The values stored
        // are resolved colour ints, not resource ids.
        when (c.gender) {
            1 -> {
                genderIcon.value = ContextCompat.getColor(AppContextHolder.getContext(), R.color.male_icon_bg)
                genderText.value = ContextCompat.getColor(AppContextHolder.getContext(), R.color.male_icon)
            }

            2 -> {
                genderIcon.value = ContextCompat.getColor(AppContextHolder.getContext(), R.color.female_color)
                genderText.value = ContextCompat.getColor(AppContextHolder.getContext(), R.color.femle_dark)
            }
        }
    }

    val textWatcher = object : EditTextWatcher() {

        override fun afterTextChanged(editable: Editable?) {
            content.value = editable?.toString()
            // inputEnabled starts as true, so the !! holds unless it is explicitly set to null.
            canSubmit.value = if (inputEnabled.value!!) {
                content.value.isNullOrEmpty().not() && content.value?.trim()?.isNotEmpty() ?: false
            } else {
                false
            }
        }

    }

    fun updateSubmitState(count: Int, force: Boolean): Boolean {
        userInfoLiveData.value?.let {
            // Level 2 or a type above 1 skips the count limit entirely and always re-enables
            // input.
            if (it.userLevel == 2 || it.userType > 1) {
                inputEnabled.value = true
                canSubmit.value = content.value.isNullOrEmpty().not() && content.value?.trim()?.isNotEmpty() ?: false
                return true
            }
        }
        // With count 3 and force false, input is locked. The same count with force true keeps it
        // open.
        return if (count >= 3 && !force) {
            canSubmit.value = false
            inputEnabled.value = false
            false
        } else {
            inputEnabled.value = true
            canSubmit.value = content.value.isNullOrEmpty().not() && content.value?.trim()?.isNotEmpty() ?: false
            true
        }
    }

    /**
     * Declared after textWatcher, but the watcher only reads it when a callback fires, after
     * construction.
     */
    val content = MutableLiveData<String?>()
}
