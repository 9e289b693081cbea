/*
 * Reports the result of a video deletion. It clears the view model's loading flag. On true, it
 * shows the success toast, publishes the parent's position and removes the video from the cached
 * user info. On false or null, it shows the failure toast.
 */
package com.global.zawa.mine.gallery

import app.core.AppContextHolder
import app.core.ToastUtils
import com.global.zawa.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class GalleryViewModelDeleteVideoClosure1x1(
    private val parent: GalleryViewModelDeleteVideoClosure,
    private val result: AtomicReference<Boolean?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        parent.viewModel.loadingState.value = false
        if (result.get() == true) {
            ToastUtils.show(AppContextHolder.getContext(), R.string.delete_photo_success)
            parent.viewModel.deletedVideoPosition.value = parent.position
            parent.viewModel.userInfo?.videos?.remove(parent.videos)
        } else {
            ToastUtils.show(AppContextHolder.getContext(), R.string.delete_photo_failure)
        }
    }
}
