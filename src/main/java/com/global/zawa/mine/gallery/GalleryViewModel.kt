/*
 * Backs a gallery screen where the user adds and deletes their own photos and videos. Photos go
 * through the inherited avatar pick and upload flow, tagged with photoRequestCode. Videos are
 * picked with request code 401, which handlePickResult routes to onVideoSelected; the upload then
 * returns through onAvatarUploaded with videoRequestCode and reaches uploadVideo. uploadVideo
 * reads videoPath, so that field must be set before it runs. Outcomes are published through the
 * NonForeverLiveData fields, and loadingState is cleared once each request finishes.
 */
package com.global.zawa.mine.gallery

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.core.AppContextHolder
import app.core.ToastUtils
import app.livedata.NonForeverLiveData
import app.picker.MatisseLauncher
import com.global.repository.net.simple.simpleSafeLaunchModelWithUI
import com.global.repository.user.data.UserInfo
import com.global.repository.user.data.Videos
import com.global.zawa.R
import com.global.zawa.user.login.profile.BaseAvatarUploadViewModel
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * userInfo may be null; when present, its image and video lists are edited in place after
 * successful deletions.
 */
class GalleryViewModel(internal val userInfo: UserInfo?) : BaseAvatarUploadViewModel(false) {
    val photoPermissions =
        arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
    val videoPermissions = arrayOf(READ_EXTERNAL_STORAGE)
    val photoUploadResult = NonForeverLiveData<String>()
    val videoUploadResult = NonForeverLiveData<Videos>()
    val deletedPhotoPosition = NonForeverLiveData<Int>()
    val deletedVideoPosition = NonForeverLiveData<Int>()
    internal var videoPath: String? = null
    /**
     * These codes travel through uploadAvatar back into onAvatarUploaded, where they choose the
     * branch.
     */
    internal val photoRequestCode = 300
    internal val videoRequestCode = 301

    override fun handlePickResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // 401 is the request code used by the video picker
        if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            val results = mediaSelectorHelper.obtainPathResult(data)
            if (!results.isNullOrEmpty()) {
                // Only the first selected path is used; an empty or null result does nothing.
                onVideoSelected(results[0])
            }
        } else {
            super.handlePickResult(fragment, requestCode, resultCode, data)
        }
    }

    override fun onAvatarPicked(path: String?) {
        if (!TextUtils.isEmpty(path)) {
            // Tags the upload with photoRequestCode so that onAvatarUploaded sends the resulting
            // URL to doUploadPhoto.
            uploadAvatar(path!!, 2048f, 2048f, photoRequestCode)
        }
    }

    override fun onAvatarUploaded(avatarUri: String, requestCode: Int) {
        simpleSafeLaunchModelWithUI({
            when (requestCode) {
                photoRequestCode -> doUploadPhoto(avatarUri)
                // In this branch the uploaded image URL becomes the imageUrl that is later sent
                // alongside the video URL.
                videoRequestCode -> uploadVideo(avatarUri)
            }
        }, R.string.photo_upload_failure)
    }

    fun deletePhoto(url: String, position: Int) {
        simpleSafeLaunchModelWithUI({
            val result = userInfoRequest.deleteMyProduct(1, url)
            withContext(Dispatchers.Main) {
                // Loading is cleared before either outcome is reported.
                loadingState.value = false
                if (result) {
                    ToastUtils.show(AppContextHolder.getContext(), R.string.delete_photo_success)
                    deletedPhotoPosition.value = position
                    // Keeps the cached user info in step with the server, so a later screen built
                    // from it no longer lists the deleted photo.
                    userInfo?.imageUrls?.remove(url)
                } else {
                    ToastUtils.show(AppContextHolder.getContext(), R.string.delete_photo_failure)
                }
            }
        }, R.string.delete_photo_failure)
    }

    fun deleteVideo(videos: Videos, position: Int) {
        simpleSafeLaunchModelWithUI(
            GalleryViewModelDeleteVideoClosure(this, videos, position),
            R.string.delete_photo_failure
        )
    }

    suspend fun doUploadPhoto(url: String) {
        // The result is held in a reference so the closure can read it after the switch to the
        // main dispatcher.
        val result = AtomicReference<Boolean?>()
        result.set(userInfoRequest.uploadMyPhoto(url))
        withContext(Dispatchers.Main, GalleryViewModelDoUploadPhotoClosure2(this, result, url))
    }

    suspend fun doUploadVideo(imageUrl: String, videoUrl: String) {
        val result = AtomicReference<Boolean?>()
        result.set(userInfoRequest.uploadMyVideo(videoUrl, imageUrl))
        withContext(Dispatchers.Main, GalleryViewModelDoUploadVideoClosure2(this, result, videoUrl, imageUrl))
    }

    fun onVideoSelected(path: String?) {
        // Clearing the path first means uploadVideo reports failure unless a path is stored again
        // after this point.
        videoPath = ""
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO, block = GalleryViewModelOnVideoSelectedClosure(this, path))
    }

    fun pickVideo(fragment: Fragment) {
        mediaSelectorHelper.openVideoPicker(fragment, 401, 10485760, 30000)
    }

    suspend fun uploadVideo(imageUrl: String) {
        // Null or empty videoPath stops the upload, clears loading and shows the failure toast.
        if (TextUtils.isEmpty(videoPath)) {
            withContext(Dispatchers.Main) {
                loadingState.value = false
                ToastUtils.show(AppContextHolder.getContext(), R.string.photo_upload_failure)
            }
            return
        }
        // The local file is uploaded as video/mp4, and the returned URL is needed for the next
        // request.
        val videoUrl = userInfoRequest.uploadFile(File(videoPath!!), "video/mp4")
        if (TextUtils.isEmpty(videoUrl)) {
            withContext(Dispatchers.Main, GalleryViewModelUploadVideoClosure3(this))
        } else {
            doUploadVideo(imageUrl, videoUrl!!)
        }
    }
}
