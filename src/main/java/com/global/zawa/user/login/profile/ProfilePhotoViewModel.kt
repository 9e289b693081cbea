/*
 * Finishes sign-up once an avatar is picked: uploadSelectedAvatar starts the base class upload,
 * and the onAvatarUploaded callback passes the uploaded URI to doRegister. doRegister sends the
 * nickname, age and gender held in the form view model, then updates the cached login user,
 * session, cookies and yx token before reporting through registerResult. Both view models passed
 * in must already hold the form values and user info.
 */
package com.global.zawa.user.login.profile

import android.Manifest
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.core.AppContextHolder
import app.core.ToastUtils
import app.user.UserSession
import user.profile.form.ProfileFormViewModel
import app.lifecycle.CookieHelper
import app.stat.StatManager
import com.global.repository.net.simple.safeLaunch
import com.global.stat.StatEntity
import com.global.zawa.R
import com.global.zawa.user.login.LoginViewModel
import com.global.zawa.user.request.LoginRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfilePhotoViewModel(
  private val loginViewModel: LoginViewModel, private val registerViewModel: ProfileFormViewModel,
) : BaseAvatarUploadViewModel(true) {
  val permissions2 = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.CAMERA
  )
  private val request by lazy { LoginRequest() }

  /**
   * The nickname, age and gender values are force-unwrapped, so all three must be set before this
   * runs. The second lambda given to safeLaunch reports failure the same way as the false branch.
   */
  fun doRegister(avatarUri: String) {
    safeLaunch({
      loadingState.value = true
      val name = registerViewModel.nickname.value!!
      val age = registerViewModel.age.value!!
      val gender = registerViewModel.gender.value!!
      val result = request.doRegister(name, age, gender, avatarUri)
      // When registration fails, nothing local is changed and the caller sees false plus a toast.
      if (!result) {
        withContext(Dispatchers.Main) {
          registerResult.postValue(false)
          ToastUtils.show(AppContextHolder.getContext(), R.string.fatal_error)
        }
        return@safeLaunch
      }

      StatManager.track("sign_up_success")
      /** 更新用户信息 */
      updateUserInfo(avatarUri)
      registerResult.value = true

      // The amount field carries gender as text, e.g. gender 1 is sent as "1".
      StatManager.track(
        "sign_up", StatEntity(
          result = "complete",
          amount = registerViewModel.gender.value!!.toString()
        )
      )
    }) {
      registerResult.postValue(false)
      ToastUtils.show(AppContextHolder.getContext(), R.string.fatal_error)
    }
  }

  /**
   * This is true after a full registration and local update, and false on every failure path.
   */
  val registerResult = MutableLiveData<Boolean>()

  /** 直接去上传头像，而不是去选择 */
  fun uploadSelectedAvatar() {
    // A null or empty avatar URI only shows a toast, and no upload starts.
    if (TextUtils.isEmpty(avatarUri.value)) {
      /** 请选择一张照片 */
      ToastUtils.show(AppContextHolder.getContext(), R.string.please_select_an_image)
    } else {
      uploadAvatar(avatarUri.value!!)
    }
  }

  override fun onAvatarUploaded(avatarUri: String, requestCode: Int) {
    doRegister(avatarUri)
  }

  private suspend fun updateUserInfo(avatarUri: String) {
    // With no user info loaded this returns early, yet doRegister still reports success.
    val userInfo = loginViewModel.userInfo.value ?: return
    userInfo.nickname = registerViewModel.nickname.value!!
    userInfo.age = registerViewModel.age.value!!
    userInfo.gender = registerViewModel.gender.value!!

    userInfo.profilePhoto = avatarUri

    UserSession.saveUser(userInfo)

    // These steps run in order: first cookies from the saved session, then the yx token for the
    // user's id, then the shared view model.
    CookieHelper.setCookies()
    //  yx的信息也需要更细一次的说
    val userId = userInfo.userId
    loginViewModel.updateYXToken(userId)

    loginViewModel.shareViewModel.updateUserInfo(userInfo)
  }
}
