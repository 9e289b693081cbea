/*
 * Lets a user pick an avatar image, optionally crop it, then compress and upload it; subclasses
 * react through the two open hooks. pickAvatar opens the picker with request code 400. The host
 * forwards activity results to handlePickResult, which either hands the first picked image to the
 * cropper or reports it directly. The cropper's result comes back through the same method.
 * avatarUri holds the latest local path. uploadAvatar shrinks the image if it exceeds the bounds,
 * uploads it, and switches to the main thread to report the result.
 */
package com.global.zawa.user.login.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.base.core.EventViewModel
import app.core.AppContextHolder
import app.core.FileUtils
import app.core.ImageCompressor
import app.core.ToastUtils
import app.crop.ImageCropper
import app.picker.MatisseLauncher
import com.global.repository.net.simple.simpleSafeLaunchModelWithUI
import com.global.zawa.R
import com.global.zawa.user.request.UserInfoRequest
import com.soundcloud.android.crop.Crop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * cropEnabled decides two things: whether picked images are cropped, and whether the uncompressed
 * file is deleted after compression.
 */
open class BaseAvatarUploadViewModel(private val cropEnabled: Boolean) : EventViewModel() {
    val userInfoRequest by lazy { UserInfoRequest() }

    val mediaSelectorHelper: MatisseLauncher by lazy { MatisseLauncher() }

    val avatarUri = MutableLiveData<String>()

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Receives the local file path after a direct pick or a finished crop; the default does
     * nothing.
     */
    protected open fun onAvatarPicked(avatarUri: String?) {

    }

    /**
     * Called on the main thread with the remote uri, and only when the upload returned a non-empty
     * value.
     */
    protected open fun onAvatarUploaded(avatarUri: String, requestCode: Int) {

    }


    /**
     * Only the first picked path is used. The crop output goes into cacheDir under a timestamped
     * name, so each crop writes a new file.
     */
    open fun handlePickResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            val paths = mediaSelectorHelper.obtainPathResult(data)
            if (paths != null && paths.isNotEmpty()) {
                if (cropEnabled) {
                    ImageCropper.of(
                        Uri.fromFile(File(paths[0])),
                        Uri.fromFile(File(fragment.requireActivity().cacheDir, "cropped-${System.currentTimeMillis()}")))
                        .configure()
                        .start(fragment.requireContext(), fragment)
                } else {
                    avatarUri.value = paths[0]
                    onAvatarPicked(avatarUri.value)
                }
            }
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // 6709: result of the crop screen
            data?.let {
                // Converts the cropper's output Uri into a file path before publishing it.
                avatarUri.value = FileUtils.getFilePath(
                    AppContextHolder.getContext(),
                    ImageCropper.getOutput(it))
                onAvatarPicked(avatarUri.value)
            }
        }
    }

    fun pickAvatar(fragment: Fragment) {
        // 400 must match the request code checked in handlePickResult.
        mediaSelectorHelper.openImagePicker(fragment, 1, 400, 10 * 1024 * 1024, true)
    }

    fun uploadAvatar(
        avatarPath: String,
        maxWidth: Float = 512f,
        maxHeight: Float = 512f,
        requestCode: Int = 0,
        errorToast: Int? = null
    ) {
        simpleSafeLaunchModelWithUI({
            //压缩图片
            var avatarFile = File(avatarPath)
            // Non-positive bounds skip compression and upload the file as it is.
            if (maxWidth > 0 && maxHeight > 0) {
                val options = BitmapFactory.Options()
                // Reads only the image dimensions without decoding pixels. With the default 512
                // bounds, a 1024x768 image is compressed, while a 400x300 image is uploaded
                // unchanged.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(avatarPath, options)
                if (options.outWidth > maxWidth || options.outHeight > maxHeight) {
                    val compressDir = File(AppContextHolder.getContext().cacheDir, "avatar")
                    // If compress returns null, the original file is uploaded instead.
                    ImageCompressor.compress(
                        avatarPath,
                        maxWidth,
                        maxHeight,
                        compressDir.absolutePath
                    )?.let {
                        // With cropping on, the source is the cropper's temporary cache file, so
                        // it is deleted once a compressed copy exists.
                        if (cropEnabled) {
                            avatarFile.delete()
                        }
                        avatarFile = it
                    }
                }
            }

            val uri = userInfoRequest.uploadFile(avatarFile, "image/jpg")

            withContext(Dispatchers.Main) {
                // Set before checking the result, so it points at the file actually uploaded (the
                // compressed copy if one was made) even on failure.
                avatarUri.value = avatarFile.absolutePath
                if (TextUtils.isEmpty(uri)) {
                    // The loading state is cleared only on failure here; on success the hook is
                    // responsible for it.
                    loadingState.value = false
                    ToastUtils.show(AppContextHolder.getContext(), errorToast ?: R.string.upload_failed)
                } else {
                    onAvatarUploaded(uri!!, requestCode)
                }
            }
        }, errorToast ?: R.string.upload_failed)
    }
}
