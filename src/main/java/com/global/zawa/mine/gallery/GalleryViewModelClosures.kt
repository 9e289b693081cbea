package com.global.zawa.mine.gallery

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.core.AppContextHolder
import app.core.ToastUtils
import com.global.repository.user.data.Videos
import com.global.zawa.R
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes a video on the server (IO), then reports on the main thread ([GalleryViewModelDeleteVideoClosure1x1]). */
class GalleryViewModelDeleteVideoClosure(
    val viewModel: GalleryViewModel,
    val videos: Videos,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs on IO. A missing videoUrl is sent as an empty string.
        val result = AtomicReference<Boolean?>(viewModel.userInfoRequest.deleteMyProduct(2, videos.videoUrl ?: ""))
        // The result travels in an AtomicReference so the main-thread closure reads the value
        // written on IO.
        withContext(Dispatchers.Main, GalleryViewModelDeleteVideoClosure1x1(this, result))
    }
}

/** Main thread, after the photo was saved on the server: add it to the grid, or say it failed. */
class GalleryViewModelDoUploadPhotoClosure2(
    private val viewModel: GalleryViewModel,
    private val result: AtomicReference<Boolean?>,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = false
        // Only true counts as success; false or null shows the failure toast.
        if (result.get() == true) {
            viewModel.photoUploadResult.value = url
            // When userInfo or its list is null, only the LiveData is updated.
            viewModel.userInfo?.imageUrls?.add(url)
        } else {
            ToastUtils.show(AppContextHolder.getContext(), R.string.photo_upload_failure)
        }
    }
}

/** Main thread, after the video was saved on the server: add it to the grid, or say it failed. */
class GalleryViewModelDoUploadVideoClosure2(
    private val viewModel: GalleryViewModel,
    private val result: AtomicReference<Boolean?>,
    private val videoUrl: String,
    private val imageUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading ends on both outcomes.
        viewModel.loadingState.value = false
        if (result.get() == true) {
            val video = Videos(videoUrl, imageUrl)
            viewModel.videoUploadResult.value = video
            viewModel.userInfo?.videos?.add(video)
        } else {
            ToastUtils.show(AppContextHolder.getContext(), R.string.photo_upload_failure)
        }
    }
}

/** IO: takes the video's first frame as its cover and uploads that first; the video follows in uploadVideo. */
class GalleryViewModelOnVideoSelectedClosure(
    private val viewModel: GalleryViewModel,
    private val path: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cover = path?.let { videoCover(it) }
        // With no path, or no frame to take, the failure toast shows and nothing is uploaded.
        if (cover == null) {
            withContext(Dispatchers.Main, GalleryViewModelUploadVideoClosure3(viewModel))
            return
        }
        // Stored before the cover upload starts, so the video upload that follows it can read the
        // path.
        viewModel.videoPath = path
        viewModel.uploadAvatar(cover.absolutePath, 0f, 0f, viewModel.videoRequestCode, R.string.photo_upload_failure)
    }

    private fun videoCover(path: String): File? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // The time is in microseconds, so 0 is the first frame; null means no frame could be
            // decoded.
            val frame = retriever.getFrameAtTime(0) ?: return null
            // Millis in the name keep successive covers from overwriting each other.
            val file = File(AppContextHolder.getContext().cacheDir, "cover-${System.currentTimeMillis()}.jpg")
            // JPEG quality 80; use closes the stream even if compress throws.
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            return file
        } catch (e: Exception) {
            // Any failure, such as an unreadable source or a write error, gives null, which leads
            // to the failure toast.
            return null
        } finally {
            // Runs on every path, including the early null return.
            retriever.release()
        }
    }
}

/** Main thread: the video could not be uploaded. */
class GalleryViewModelUploadVideoClosure3(private val viewModel: GalleryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingState.value = false
        ToastUtils.show(AppContextHolder.getContext(), R.string.photo_upload_failure)
    }
}
