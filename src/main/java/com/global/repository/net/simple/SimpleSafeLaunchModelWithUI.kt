/*
 * Adds a ViewModel extension that runs a suspending request block on the IO dispatcher while
 * driving loadingState. Any exception it throws becomes a response exception, whose server code
 * and message are read from a JSON body, and is then logged. On the main thread, loading is
 * cleared and the errorToastMsg string resource is shown. Loading is raised in its own main-thread
 * coroutine, apart from the IO coroutine.
 */
package com.global.repository.net.simple

import androidx.lifecycle.viewModelScope
import app.base.core.EventViewModel
import app.core.AppContextHolder
import app.core.Logger
import app.core.ToastUtils
import com.global.net.error.ExceptionHandler
import com.global.repository.net.dada.ZawaRemoteData
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 安全的发起网络请求
 *
 * 此方法会触发 loading ，若错误或者出错则取消 loading，出错时根据 [errorToastMsg]，
 * 即 [String res R.string.xxxxx]，使用 toast 弹出
 */
fun EventViewModel.simpleSafeLaunchModelWithUI(
        block: suspend CoroutineScope.() -> Unit,
        errorToastMsg: Int
) {
    viewModelScope.launch(Dispatchers.Main) {
        loadingState.value = true
    }
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // This function resets loadingState only on failure, so a successful block leaves
            // loading set unless the block clears it.
            block()
        } catch (e: Exception) {
            // The parser reads the response as ZawaRemoteData and builds a ServerException from
            // its head's code and msg, returning null when parsing throws.
            val exception = ExceptionHandler.toResponseException(e, object : ExceptionHandler.ErrorParser {
                override fun parse(response: String): ExceptionHandler.ServerException? {
                    try {
                        val gson = Gson()
                        val modelWithHead = gson.fromJson(response, ZawaRemoteData::class.java).head
                        return ExceptionHandler.ServerException(modelWithHead.code, modelWithHead.msg)
                    } catch (e: Exception) {
                        // 响应无法解析时直接取消 loading，错误由下面提示
                        Logger.log("simpleSafeLaunchModelWithUI", e.message)
                        viewModelScope.launch(Dispatchers.Main) {
                            loadingState.value = false
                        }
                    }
                    return null
                }
            })
            Logger.log("simpleSafeLaunchModelWithUI", "launch error, code = ${exception.code}, " +
                    "message = ${exception.message}, ${exception.cause?.message}")

            // loadingState and the toast are updated on the main thread.
            withContext(Dispatchers.Main) {
                loadingState.value = false
                // isHandledError returns false for every exception, so every failure ends in a
                // toast.
                if (isHandledError(exception)) {
                    return@withContext
                }
                ToastUtils.show(AppContextHolder.getContext(), errorToastMsg)
            }
        }
    }
}

/** An error the request's own code has already reported; none is, so far. */
private fun isHandledError(exception: ExceptionHandler.ResponseException) = false
